package activeteam.toolkit;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.JApplet;

/*
	File and platform helpers
*/
public class ATToolkit {
	public static boolean isWindowsPlatform(){
		return System.getProperty("os.name").startsWith("Windows");
	}
	
	/**
	 * Without an applet the path is a plain file path; with one it is read relative to the
	 * applet's code base.
	 */
	public static InputStream getInputStream(String filePath, JApplet applet) throws Exception{
		if(applet == null) return new FileInputStream(filePath);
		return new URL(applet.getCodeBase(),filePath).openStream();
	}
	
	public static void writeObjectToFile(String filePath, Object obj) throws Exception{
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath));
		try{
			out.writeObject(obj);
		}
		finally{
			out.close();
		}
	}
	
	public static Object readObjectFromFile(String filePath, JApplet applet) throws Exception{
		ObjectInputStream in = new ObjectInputStream(getInputStream(filePath,applet));
		try{
			return in.readObject();
		}
		finally{
			in.close();
		}
	}
}
