/*
 * Declares the contract for a database handle: groups of int constants named by prefix, and
 * abstract methods for opening, copying, compacting, searching, indexing, access control, signing,
 * and reading or changing properties. Every method declares NotesException, so each call must
 * catch or propagate it. The FIXUP_, DBSIGN_, DBMOD_, FTINDEX_ option, CMPC_ and DBACL_ values are
 * distinct powers of two, apart from the two _ALL masks, so several fit in one int through bitwise
 * OR without overlap. DBTYPE_ and DBOPT_ values are plain codes. No state or behavior is defined
 * here; implementing classes supply it, and the interface extends Base.
 */
package lotus.domino;

import java.util.Vector;

public interface Database extends lotus.domino.Base {
  /**
   * Full-text values. FT_SCORES, FT_DATE_DES, FT_DATE_ASC and FT_STEMS through FT_FUZZY are each a
   * single bit. FT_DATECREATED_DES and FT_DATECREATED_ASC are 1542 and 1543, which are not powers
   * of two, so they share bits with other constants here and do not combine with them as separate
   * flags.
   */
  public static final int FT_SCORES = 8;
  public static final int FT_DATE_DES = 32;
  public static final int FT_DATE_ASC = 64;
  public static final int FT_DATECREATED_DES = 1542;
  public static final int FT_DATECREATED_ASC = 1543;
  public static final int FT_STEMS = 512;
  public static final int FT_THESAURUS = 1024;
  public static final int FT_FILESYSTEM = 4096;
  public static final int FT_DATABASE = 8192;
  public static final int FT_FUZZY = 16384;
  /**
   * Option numbers, not bit masks: the values range from 36 to 71 and are not powers of two.
   * DBOPT_LZCOMPRESSION and DBOPT_LZ1 are both 65, so the two names give the same int and code
   * that receives the value cannot tell which name was used.
   */
  public static final int DBOPT_NOUNREAD = 37;
  public static final int DBOPT_OPTIMIZATION = 41;
  public static final int DBOPT_NOOVERWRITE = 36;
  public static final int DBOPT_MAINTAINLASTACCESSED = 44;
  public static final int DBOPT_NOTRANSACTIONLOGGING = 45;
  public static final int DBOPT_SOFTDELETE = 49;
  public static final int DBOPT_NORESPONSEINFO = 38;
  public static final int DBOPT_NOHEADLINEMONITORS = 46;
  public static final int DBOPT_MOREFIELDS = 54;
  public static final int DBOPT_LZCOMPRESSION = 65;
  public static final int DBOPT_LZ1 = 65;
  public static final int DBOPT_REPLICATEUNREADMARKSTOCLUSTER = 70;
  public static final int DBOPT_REPLICATEUNREADMARKSTOANY = 71;
  /**
   * Single-bit values from 1 to 64. As an example of combining them, FIXUP_QUICK | FIXUP_NOVIEWS
   * gives 2 + 64 = 66, and each part can be tested back out with a bitwise AND.
   */
  public static final int FIXUP_VERIFY = 1;
  public static final int FIXUP_QUICK = 2;
  public static final int FIXUP_INCREMENTAL = 4;
  public static final int FIXUP_TXLOGGED = 8;
  public static final int FIXUP_NODELETE = 16;
  public static final int FIXUP_REVERT = 32;
  public static final int FIXUP_NOVIEWS = 64;
  /**
   * The named bits are 1, 4, 8, 16, 64, 256, 512, 1024 and 2048. DBSIGN_DOC_ALL is 32767, which
   * has all fifteen low bits set, so it contains every other DBSIGN_ value and also bits that no
   * named constant here uses.
   */
  public static final int DBSIGN_DOC_FORM = 4;
  public static final int DBSIGN_DOC_VIEW = 8;
  public static final int DBSIGN_DOC_ICON = 16;
  public static final int DBSIGN_DOC_ACL = 64;
  public static final int DBSIGN_DOC_DATA = 1;
  public static final int DBSIGN_DOC_HELP = 256;
  public static final int DBSIGN_DOC_AGENT = 512;
  public static final int DBSIGN_DOC_SHAREDFIELD = 1024;
  public static final int DBSIGN_DOC_REPLFORMULA = 2048;
  public static final int DBSIGN_DOC_ALL = 32767;
  /**
   * Values match the DBSIGN_ group one for one, DBMOD_DOC_ALL included, so an int alone cannot
   * show which of the two groups it was built from.
   */
  public static final int DBMOD_DOC_FORM = 4;
  public static final int DBMOD_DOC_VIEW = 8;
  public static final int DBMOD_DOC_ICON = 16;
  public static final int DBMOD_DOC_ACL = 64;
  public static final int DBMOD_DOC_DATA = 1;
  public static final int DBMOD_DOC_HELP = 256;
  public static final int DBMOD_DOC_AGENT = 512;
  public static final int DBMOD_DOC_SHAREDFIELD = 1024;
  public static final int DBMOD_DOC_REPLFORMULA = 2048;
  public static final int DBMOD_DOC_ALL = 32767;
  /**
   * Consecutive codes from 1 to 13, meant as single values rather than flags. OR-ing two of them
   * yields another code, for example 1 | 2 = 3, which is DBTYPE_MAILBOX.
   */
  public static final int DBTYPE_WEB_APP = 1;
  public static final int DBTYPE_MAILFILE = 2;
  public static final int DBTYPE_MAILBOX = 3;
  public static final int DBTYPE_SUBSCRIPTIONS = 4;
  public static final int DBTYPE_NEWS_SVR_PROXY = 5;
  public static final int DBTYPE_IMAP_SVR_PROXY = 6;
  public static final int DBTYPE_PORTFOLIO = 7;
  public static final int DBTYPE_MULTIDB_SRCH = 8;
  public static final int DBTYPE_LIGHT_ADDR_BOOK = 9;
  public static final int DBTYPE_ADDR_BOOK = 10;
  public static final int DBTYPE_PERS_JOURNAL = 11;
  public static final int DBTYPE_LIBRARY = 12;
  public static final int DBTYPE_STANDARD = 13;
  /**
   * Four single codes, listed out of numeric order: DAILY 1, SCHEDULED 2, HOURLY 3, IMMEDIATE 4.
   * They reuse 1, 2 and 4 from the option bits that follow, so an int of 2 means either value
   * depending on which group the receiving parameter expects.
   */
  public static final int FTINDEX_DAILY = 1;
  public static final int FTINDEX_HOURLY = 3;
  public static final int FTINDEX_IMMEDIATE = 4;
  public static final int FTINDEX_SCHEDULED = 2;
  /**
   * Option bits from 1 to 16. For example, FTINDEX_ATTACHED_FILES | FTINDEX_CASE_SENSITIVE gives 1
   * + 8 = 9.
   */
  public static final int FTINDEX_ATTACHED_FILES = 1;
  public static final int FTINDEX_ENCRYPTED_FIELDS = 2;
  public static final int FTINDEX_ALL_BREAKS = 4;
  public static final int FTINDEX_CASE_SENSITIVE = 8;
  public static final int FTINDEX_ATTACHED_BIN_FILES = 16;
  /**
   * Each value is a distinct bit, from 1 up to 1048576. The enable and disable constants for one
   * feature, such as 64 and 128 or 256 and 512, are separate bits, so a combined int can carry
   * both members of a pair at once.
   */
  public static final int CMPC_ARCHIVE_DELETE_COMPACT = 1;
  public static final int CMPC_ARCHIVE_DELETE_ONLY = 2;
  public static final int CMPC_RECOVER_REDUCE_INPLACE = 4;
  public static final int CMPC_RECOVER_INPLACE = 8;
  public static final int CMPC_COPYSTYLE = 16;
  public static final int CMPC_DISCARD_VIEW_INDICES = 32;
  public static final int CMPC_ENABLE_DOCTBLBIT_OPTMZN = 64;
  public static final int CMPC_DISABLE_DOCTBLBIT_OPTMZN = 128;
  public static final int CMPC_ENABLE_RESPONSE_INFO = 256;
  public static final int CMPC_DISABLE_RESPONSE_INFO = 512;
  public static final int CMPC_IGNORE_COPYSTYLE_ERRORS = 1024;
  public static final int CMPC_ENABLE_LARGE_UNKTBL = 2048;
  public static final int CMPC_DISABLE_LARGE_UNKTBL = 4096;
  public static final int CMPC_NO_LOCKOUT = 8192;
  public static final int CMPC_MAX_4GB = 16384;
  public static final int CMPC_CHK_OVERLAP = 32768;
  public static final int CMPC_REVERT_FILEFORMAT = 65536;
  public static final int CMPC_ENABLE_TRANSACTIONLOGGING = 131072;
  public static final int CMPC_DISABLE_TRANSACTIONLOGGING = 262144;
  public static final int CMPC_ENABLE_UNREAD_MARKS = 524288;
  public static final int CMPC_DISABLE_UNREAD_MARKS = 1048576;
  /**
   * Privilege bits from 1 to 256. For example, an int holding both DBACL_CREATE_DOCS and
   * DBACL_DELETE_DOCS is 3.
   */
  public static final int DBACL_CREATE_DOCS = 1;
  public static final int DBACL_DELETE_DOCS = 2;
  public static final int DBACL_CREATE_PRIV_AGENTS = 4;
  public static final int DBACL_CREATE_PRIV_FOLDERS_VIEWS = 8;
  public static final int DBACL_CREATE_SHARED_FOLDERS_VIEWS = 16;
  public static final int DBACL_CREATE_SCRIPT_AGENTS = 32;
  public static final int DBACL_READ_PUBLIC_DOCS = 64;
  public static final int DBACL_WRITE_PUBLIC_DOCS = 128;
  public static final int DBACL_REPLICATE_COPY_DOCS = 256;

  /**
   * Each open variant returns its outcome as a boolean rather than a new handle. openByReplicaID
   * names the database by a replica id instead of a file path.
   */
  public abstract boolean open() throws NotesException;

  public abstract boolean openByReplicaID(String server, String replicaId) throws NotesException;

  public abstract boolean openIfModified(String server, String dbFile, DateTime modifiedSince) throws NotesException;

  public abstract boolean openWithFailover(String server, String dbFile) throws NotesException;

  /**
   * compact takes no arguments and returns an int. The compactWithOptions overloads accept options
   * as a String, as an int, or as an int plus a String threshold.
   */
  public abstract int compact() throws NotesException;

  public abstract int compactWithOptions(String options) throws NotesException;

  public abstract int compactWithOptions(int options) throws NotesException;

  public abstract int compactWithOptions(int options, String spaceThreshold) throws NotesException;

  /**
   * createCopy, createFromTemplate and createReplica return a new Database handle for the given
   * server and file. The overloads with an extra int add a maxSize argument.
   */
  public abstract Database createCopy(String server, String dbFile) throws NotesException;

  public abstract Database createCopy(String server, String dbFile, int maxSize) throws NotesException;

  public abstract Document createDocument() throws NotesException;

  public abstract Database createFromTemplate(String server, String dbFile, boolean inherit) throws NotesException;

  public abstract Database createFromTemplate(String server, String dbFile, boolean inherit, int maxSize) throws NotesException;

  public abstract void createFTIndex(int options, boolean recreate) throws NotesException;

  public abstract Database createReplica(String server, String dbFile) throws NotesException;

  /**
   * The FTSearch overloads take the query alone, the query with a maximum, or the query with a
   * maximum, sort options and other options. FTSearchRange adds a start position to the longest
   * form, and every form returns a DocumentCollection.
   */
  public abstract DocumentCollection FTSearch(String query, int max) throws NotesException;

  public abstract DocumentCollection FTSearch(String query) throws NotesException;

  public abstract DocumentCollection FTSearch(String query, int max, int sortOptions, int otherOptions) throws NotesException;

  public abstract DocumentCollection FTSearchRange(String query, int max, int sortOptions, int otherOptions, int start) throws NotesException;

  public abstract ACL getACL() throws NotesException;

  /**
   * Like getAgents, getForms, getManagers, getViews and queryAccessRoles, this returns a raw
   * Vector, so the element type is not declared and callers must cast each element.
   */
  public abstract Vector getACLActivityLog() throws NotesException;

  public abstract DocumentCollection getAllDocuments() throws NotesException;

  public abstract Agent getAgent(String name) throws NotesException;

  public abstract Vector getAgents() throws NotesException;

  public abstract String getCategories() throws NotesException;

  public abstract void setCategories(String categories) throws NotesException;

  public abstract DateTime getCreated() throws NotesException;

  public abstract int getCurrentAccessLevel() throws NotesException;

  public abstract String getDesignTemplateName() throws NotesException;

  /**
   * Three ways to look up one Document: by note id string, by universal id string, or by URL.
   */
  public abstract lotus.domino.Document getDocumentByID(String noteId) throws NotesException;

  public abstract lotus.domino.Document getDocumentByUNID(String unid) throws NotesException;

  public abstract lotus.domino.Document getDocumentByURL(String url, boolean reload) throws NotesException;

  /**
   * This overload passes web and proxy credentials as plain String arguments, alongside reload
   * flags, a character set and a returnImmediately flag.
   */
  public abstract lotus.domino.Document getDocumentByURL(String url, boolean reload, boolean reloadIfModified, boolean urlList, String charSet, String webUser, String webPassword, String proxyUser, String proxyPassword, boolean returnImmediately)
      throws NotesException;

  /**
   * Returns a DocumentCollection for a profile name, whereas getProfileDocument takes a profile
   * name and a key and returns a single Document.
   */
  public abstract DocumentCollection getProfileDocCollection(String profileName) throws NotesException;

  /**
   * The boolean selectAll is the only input when creating the NoteCollection.
   */
  public abstract NoteCollection createNoteCollection(boolean selectAll) throws NotesException;

  public abstract String getFileName() throws NotesException;

  public abstract String getFilePath() throws NotesException;

  public abstract boolean getFolderReferencesEnabled() throws NotesException;

  public abstract void setFolderReferencesEnabled(boolean enabled) throws NotesException;

  public abstract Form getForm(String name) throws NotesException;

  public abstract Vector getForms() throws NotesException;

  public abstract int getFTIndexFrequency() throws NotesException;

  public abstract DateTime getLastFTIndexed() throws NotesException;

  public abstract DateTime getLastModified() throws NotesException;

  public abstract Vector getManagers() throws NotesException;

  public abstract Session getParent() throws NotesException;

  /**
   * Both getPercentUsed and getSize return double, while getSizeQuota and setSizeQuota use int and
   * getMaxSize returns long.
   */
  public abstract double getPercentUsed() throws NotesException;

  public abstract lotus.domino.Document getProfileDocument(String profileName, String key) throws NotesException;

  public abstract String getReplicaID() throws NotesException;

  public abstract String getServer() throws NotesException;

  public abstract double getSize() throws NotesException;

  public abstract int getSizeQuota() throws NotesException;

  public abstract void setSizeQuota(int quota) throws NotesException;

  public abstract long getMaxSize() throws NotesException;

  public abstract String getTemplateName() throws NotesException;

  public abstract String getTitle() throws NotesException;

  public abstract int getType() throws NotesException;

  /**
   * Takes a URL, a header name and the same four credential strings as the long getDocumentByURL
   * overload, and returns a String.
   */
  public abstract String getURLHeaderInfo(String url, String header, String webUser, String webPassword, String proxyUser, String proxyPassword) throws NotesException;

  public abstract View getView(String name) throws NotesException;

  public abstract Vector getViews() throws NotesException;

  /**
   * grantAccess sets an int level for a name and revokeAccess removes one. queryAccess and
   * queryAccessPrivileges both return ints; the DBACL_ bits above are single-bit privilege values.
   */
  public abstract void grantAccess(String name, int level) throws NotesException;

  public abstract boolean isDelayUpdates() throws NotesException;

  public abstract void setDelayUpdates(boolean delay) throws NotesException;

  public abstract boolean isFTIndexed() throws NotesException;

  public abstract boolean isInMultiDbIndexing() throws NotesException;

  public abstract boolean isLink() throws NotesException;

  public abstract boolean isMultiDbSearch() throws NotesException;

  public abstract boolean isOpen() throws NotesException;

  public abstract boolean isPublicAddressBook() throws NotesException;

  public abstract boolean isPrivateAddressBook() throws NotesException;

  public abstract int queryAccess(String name) throws NotesException;

  public abstract int queryAccessPrivileges(String name) throws NotesException;

  public abstract void remove() throws NotesException;

  public abstract boolean replicate(String server) throws NotesException;

  public abstract void removeFTIndex() throws NotesException;

  public abstract void revokeAccess(String name) throws NotesException;

  /**
   * The three search overloads take a formula, then optionally a DateTime cutoff, then optionally
   * an int maximum on top of both.
   */
  public abstract DocumentCollection search(String formula) throws NotesException;

  public abstract DocumentCollection search(String formula, DateTime cutoff) throws NotesException;

  public abstract DocumentCollection search(String formula, DateTime cutoff, int max) throws NotesException;

  public abstract void setFTIndexFrequency(int frequency) throws NotesException;

  public abstract void setInMultiDbIndexing(boolean indexing) throws NotesException;

  public abstract void setTitle(String title) throws NotesException;

  public abstract void updateFTIndex(boolean create) throws NotesException;

  public abstract Replication getReplicationInfo() throws NotesException;

  /**
   * Returns one Document rather than a collection, and takes both start and count in addition to
   * the FTSearchRange arguments, plus an entry form name.
   */
  public abstract lotus.domino.Document FTDomainSearch(String query, int max, int sortOptions, int otherOptions, int start, int count, String entryForm) throws NotesException;

  public abstract Outline getOutline(String name) throws NotesException;

  public abstract Outline createOutline(String name) throws NotesException;

  public abstract Outline createOutline(String name, boolean defaultOutline) throws NotesException;

  public abstract void enableFolder(String folderName) throws NotesException;

  public abstract String getURL() throws NotesException;

  public abstract String getNotesURL() throws NotesException;

  public abstract String getHttpURL() throws NotesException;

  public abstract Vector queryAccessRoles(String name) throws NotesException;

  /**
   * Five overloads, each adding one parameter to the previous form: no arguments, then view name,
   * selection formula, template View, and finally a prohibitDesignRefresh flag.
   */
  public abstract View createView() throws NotesException;

  public abstract View createView(String viewName) throws NotesException;

  public abstract View createView(String viewName, String selectionFormula) throws NotesException;

  public abstract View createView(String viewName, String selectionFormula, View templateView) throws NotesException;

  public abstract View createView(String viewName, String selectionFormula, View templateView, boolean prohibitDesignRefresh) throws NotesException;

  /**
   * The no-argument fixup and an int-options form; the FIXUP_ constants above are single-bit
   * values.
   */
  public abstract void fixup() throws NotesException;

  public abstract void fixup(int options) throws NotesException;

  public abstract void markForDelete() throws NotesException;

  public abstract boolean isInService() throws NotesException;

  public abstract void setInService(boolean inService) throws NotesException;

  public abstract boolean isPendingDelete() throws NotesException;

  public abstract boolean isDocumentLockingEnabled() throws NotesException;

  public abstract void setDocumentLockingEnabled(boolean enabled) throws NotesException;

  public abstract boolean isDesignLockingEnabled() throws NotesException;

  public abstract void setDesignLockingEnabled(boolean enabled) throws NotesException;

  /**
   * Five overloads, each extending the previous form: documentType, existingSigsOnly, name, and
   * nameIsNoteId. The final flag states whether name holds a note id.
   */
  public abstract void sign() throws NotesException;

  public abstract void sign(int documentType) throws NotesException;

  public abstract void sign(int documentType, boolean existingSigsOnly) throws NotesException;

  public abstract void sign(int documentType, boolean existingSigsOnly, String name) throws NotesException;

  public abstract void sign(int documentType, boolean existingSigsOnly, String name, boolean nameIsNoteId) throws NotesException;

  public abstract int getFileFormat() throws NotesException;

  /**
   * The getter returns long but the setter takes int, so this pair can set only values that fit in
   * an int.
   */
  public abstract long getSizeWarning() throws NotesException;

  public abstract void setSizeWarning(int warning) throws NotesException;

  public abstract DateTime getLastFixup() throws NotesException;

  public abstract boolean isDirectoryCatalog() throws NotesException;

  public abstract boolean isConfigurationDirectory() throws NotesException;

  public abstract boolean isCurrentAccessPublicReader() throws NotesException;

  public abstract boolean isCurrentAccessPublicWriter() throws NotesException;

  /**
   * Takes an int option number with a boolean, unlike the bit-mask groups, so one option is read
   * or changed per call.
   */
  public abstract void setOption(int option, boolean enabled) throws NotesException;

  public abstract boolean getOption(int option) throws NotesException;

  public abstract boolean isClusterReplication() throws NotesException;

  /**
   * The revision and updated-by limits are read and written as double values.
   */
  public abstract double getLimitRevisions() throws NotesException;

  public abstract void setLimitRevisions(double revisions) throws NotesException;

  public abstract double getLimitUpdatedBy() throws NotesException;

  public abstract void setLimitUpdatedBy(double updatedBy) throws NotesException;

  public abstract boolean getListInDbCatalog() throws NotesException;

  public abstract void setListInDbCatalog(boolean list) throws NotesException;

  /**
   * Both the getter and the setter use int; the setter's parameter is named hours.
   */
  public abstract int getUndeleteExpireTime() throws NotesException;

  public abstract void setUndeleteExpireTime(int hours) throws NotesException;

  /**
   * Three overloads: a since time with an int noteClass, a since time alone, or no arguments.
   */
  public abstract DocumentCollection getModifiedDocuments(DateTime since, int noteClass) throws NotesException;

  public abstract DocumentCollection getModifiedDocuments(DateTime since) throws NotesException;

  public abstract DocumentCollection getModifiedDocuments() throws NotesException;

  public abstract boolean isDB2() throws NotesException;

  public abstract String getDB2Schema() throws NotesException;

  public abstract DocumentCollection createDocumentCollection() throws NotesException;
}
