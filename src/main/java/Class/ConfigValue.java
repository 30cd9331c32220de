package Class;

/**
 * The .jad properties, as GameMidlet reads them at start.
 */
public class ConfigValue {

	public static String AppVer;
	public static String VenderName;
	public static String AppNAme;
	public static String SmId;
	public static int SmIdint;
	public static String OnOffPath;
	public static String isOFi;
	public static String Zid;
	public static String innerID;
	public static String WwwPath;
}
