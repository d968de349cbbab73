package activeteam.toolkit;

/*
	Log lines written to standard error
*/
public class LogWriter {
	public static void printLog(int level, String msg, Exception e){
		System.err.println("[" + level + "] " + msg + (e == null ? "" : " " + e));
	}
}
