import javax.microedition.rms.RecordStore;

/**
 * Keeps the Top Score table string as the one record of the record store named by
 * PoleVault_N7650.DBNAME.
 */
public class SaveGame {

    /**
     * Returns the saved table, or "" when nothing was saved yet, which restartGame cannot parse,
     * so the default names stay.
     */
    public static String getGameData() {
        // Any store error is printed and leaves this "", so a failed read looks like a game with
        // nothing saved.
        String data = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(PoleVault_N7650.DBNAME, true);
            if (rs.getNumRecords() > 0)
                data = new String(rs.getRecord(1));
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    // The new table replaces the one before.
    public static void saveGame(String store) {
        try {
            RecordStore rs = RecordStore.openRecordStore(PoleVault_N7650.DBNAME, true);
            byte[] b = store.getBytes();
            // Updating record 1 in place keeps the store at one record.
            if (rs.getNumRecords() > 0)
                rs.setRecord(1, b, 0, b.length);
            else
                rs.addRecord(b, 0, b.length);
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
