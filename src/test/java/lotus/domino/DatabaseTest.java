/*
 * Checks fixed relations among Database constants: both full-text date-created sort flags share a
 * bit with FT_STEMS, DBOPT_LZCOMPRESSION equals DBOPT_LZ1, and the DBSIGN_DOC and DBMOD_DOC groups
 * match pairwise.
 */
package lotus.domino;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DatabaseTest
{
    @Test
    void constantGroupsKeepTheRelationsTheirCommentsState() {
	assertNotEquals(0, Database.FT_DATECREATED_DES & Database.FT_STEMS);
	assertNotEquals(0, Database.FT_DATECREATED_ASC & Database.FT_STEMS);
	assertEquals(Database.DBOPT_LZCOMPRESSION, Database.DBOPT_LZ1);
	int[] sign = { Database.DBSIGN_DOC_FORM, Database.DBSIGN_DOC_VIEW, Database.DBSIGN_DOC_ICON, Database.DBSIGN_DOC_ACL,
		Database.DBSIGN_DOC_DATA, Database.DBSIGN_DOC_HELP, Database.DBSIGN_DOC_AGENT, Database.DBSIGN_DOC_SHAREDFIELD,
		Database.DBSIGN_DOC_REPLFORMULA, Database.DBSIGN_DOC_ALL };
	int[] mod = { Database.DBMOD_DOC_FORM, Database.DBMOD_DOC_VIEW, Database.DBMOD_DOC_ICON, Database.DBMOD_DOC_ACL,
		Database.DBMOD_DOC_DATA, Database.DBMOD_DOC_HELP, Database.DBMOD_DOC_AGENT, Database.DBMOD_DOC_SHAREDFIELD,
		Database.DBMOD_DOC_REPLFORMULA, Database.DBMOD_DOC_ALL };
	// Compares element by element in declaration order, so both lists must keep the same order of
	// kinds.
	assertArrayEquals(sign, mod);
    }
}
