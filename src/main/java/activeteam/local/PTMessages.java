package activeteam.local;

import java.util.ResourceBundle;

/*
	Texts of the program, read from the PTMessages properties bundle
*/
public class PTMessages {
	public static String getString(String key){
		return _bundle.getString(key);
	}
	
	private static final ResourceBundle _bundle = ResourceBundle.getBundle("activeteam.local.PTMessages");
}
