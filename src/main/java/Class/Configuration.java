/*
 * Keeps string settings in one MIDP record store, each record holding text of the form
 * "#key#value". Every method opens the store and closes it again, keeping the handle in the shared
 * static field only during the call; Set rewrites matching records and falls back to Add when none
 * match.
 */
package Class;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

	private static String RECORD_STORE_NAME = "loveSMS_11";
	private static RecordStore recordStore;

	private Configuration() {
	}

	/**
	 * Scans records 1 to getNumRecords; for a record "#score#120" and key "score" it returns the
	 * text after "#score#", here "120". Later matches overwrite earlier ones, no match gives "",
	 * and a store error gives null.
	 */
	public static String Get(String key) {
		String data = "";
		try {
			recordStore = RecordStore.openRecordStore(RECORD_STORE_NAME, true);
			for (int i = 1; i <= recordStore.getNumRecords(); i++) {
				String findkey = "#" + key + "#";
				String rec = new String(recordStore.getRecord(i));
				if (rec.indexOf(findkey) >= 0) {
					data = rec.substring(rec.indexOf(findkey)
							+ findkey.length());
				}
			}
			recordStore.closeRecordStore();
			return data;
		} catch (RecordStoreException ex) {
			return null;
		}
	}

	public static String Set(String key, String data) {
		try {
			String result = "";
			recordStore = RecordStore.openRecordStore(RECORD_STORE_NAME, true);
			for (int i = 1; i <= recordStore.getNumRecords(); i++) {
				String findkey = "#" + key + "#";
				String rec = new String(recordStore.getRecord(i));
				if (rec.indexOf(findkey) >= 0) {
					result = "#" + key + "#" + data;
					recordStore.setRecord(i, result.getBytes(), 0, result
							.getBytes().length);
				}
			}
			recordStore.closeRecordStore();
			// result keeps its initial value only when no record matched, and then the pair is
			// appended as a new record.
			if (result == "") {
				Add(key, data);
			}
			return "";
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
	}

	/**
	 * Appends without looking for the key, so a direct call can leave two records for it, and Get
	 * returns the later one.
	 */
	public static String Add(String key, String data) {
		try {
			recordStore = RecordStore.openRecordStore(RECORD_STORE_NAME, true);
			String result = "#" + key + "#" + data;
			recordStore.addRecord(result.getBytes(), 0, result.getBytes().length);
			recordStore.closeRecordStore();
			return "";
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
	}
}
