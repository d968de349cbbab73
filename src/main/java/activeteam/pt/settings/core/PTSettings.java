/*
 * Holds the program's public settings and moves them to and from an XML file through the shared
 * XStream from SettingsXStreamFactory, whose element names come from aliasXStream. save writes the
 * whole object and, on Windows, also writes the usage counter to a separate file. load reads both
 * back and keeps the larger counter. Any load failure yields a fresh default instance, so callers
 * always get a usable object.
 */
package activeteam.pt.settings.core;

import activeteam.local.PTMessages;
import activeteam.toolkit.ATToolkit;
import activeteam.toolkit.LogWriter;

import com.thoughtworks.xstream.XStream;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.Serializable;

import javax.swing.JApplet;

/*
	Public settings saved to and loaded from the settings file
*/
public class PTSettings implements Serializable{
	public boolean _showDBDataPanel = false;
	public boolean _showPolyDataPanel = false;
	public boolean _showSummaryPanel = false;
	/**
	 * Starts equal to the built-in default password, so isDefaultPsw returns true until a
	 * different value is stored.
	 */
	public String _adminPsw = _defaultPsw;
	public boolean _searchForUpdates = true;
	public boolean _askSavePrj = true;
	public boolean _pswProtectSettings = false;
	public boolean _showDocsAsPDF = false;
	
	public BusinessData _producer = new BusinessData(false);
	public int _nextPrjNo = 1;
	public float _vat = 19.0F;
	public String _offerIntro = PTMessages.getString( "IntroTxt" );
	public String _offerFinish = PTMessages.getString( "EndTxt" );
	
	public int _fontModifier = 1;
	public boolean _showDrawings = true;
	public boolean _showMaterials = true;
	public boolean _showQuantityInKgs = false;
	public boolean _showDims = true;
	public boolean _showOptim = false;
	
	/**
	 * Also kept in a separate file on Windows, so the higher of the two counts survives when the
	 * XML file is replaced or reset.
	 */
	public int _usageCounter = 0;
	private transient String _dummy = null;
	
	/**
	 * compareTo is 0 only for an exact, case-sensitive match.
	 */
	public boolean isDefaultPsw(){
		if(_adminPsw.compareTo(_defaultPsw) == 0) return true;
		return false;
	}
	
	/**
	 * Any text that does not parse, including null, sets the rate to 1.0 rather than keeping the
	 * old value; for example "19.5" gives 19.5 and "abc" gives 1.0.
	 */
	public void setVATValue( String value ){
		   try{
			   _vat = Float.parseFloat(value);
			}
		   catch(Exception e){
			   _vat = 1.0F;
		   }
	}
	
	/**
	 * Overwrites the file, because append is false, and logs errors instead of throwing them, so a
	 * failed save goes unnoticed by the caller.
	 */
	public void save(String filePath){
		FileWriter fw = null;
		try{
			fw = new FileWriter( filePath,false);
			SettingsXStreamFactory.getPubXStream().toXML(this,fw);
			if(ATToolkit.isWindowsPlatform()){
				// The counter is written as a separate Integer object so that load can compare it
				// with the value from the XML.
				ATToolkit.writeObjectToFile(_usesFilePath,new Integer(_usageCounter));
			}
		}catch(Exception e){
			LogWriter.printLog(0,"Error while writting \"" + filePath + "\" file!", e);
		}
		finally{
			try{
				fw.close();
			} catch (Exception e){}
		}
	}
	
	/**
	 * The file is opened through ATToolkit with the applet, and the result is never null.
	 */
	public static PTSettings load(String filePath, JApplet applet){
		InputStream in = null;
		PTSettings settings = null;
		try{
			in = ATToolkit.getInputStream(filePath,applet);
			settings = (PTSettings)SettingsXStreamFactory.getPubXStream().fromXML(in);
			if(ATToolkit.isWindowsPlatform()){
				try{
					Integer val = (Integer)ATToolkit.readObjectFromFile(_usesFilePath,null);
					// Takes the larger value, for example 5 in the XML and 7 in the side file
					// gives 7; any error here, including a missing file, leaves the XML value
					// unchanged.
					settings._usageCounter = Math.max(settings._usageCounter,val.intValue());
				}catch(Exception e){}
			}
		} catch(Exception e){
			LogWriter.printLog(0, "Cannot load saved settings!", e);
			// A missing or unreadable file falls back to the field defaults, including a project
			// counter starting at 1.
			settings = new PTSettings();
		}
		finally{
			try{
				in.close();
			}catch(Exception e){}
		}
		return settings;
	}
	
	/**
	 * Maps each field to an element name without the underscore, so the XML names must stay stable
	 * for files that already exist; note that _nextPrjNo is stored as nextPrjNr.
	 */
	public static void aliasXStream(XStream xstream){
		xstream.alias("PTSettings",PTSettings.class);
		xstream.aliasField("showDBDataPanel",PTSettings.class,"_showDBDataPanel");
		xstream.aliasField("showPolyDataPanel",PTSettings.class,"_showPolyDataPanel");
		xstream.aliasField("showSummaryPanel",PTSettings.class,"_showSummaryPanel");
		xstream.aliasField("adminPsw",PTSettings.class,"_adminPsw");
		xstream.aliasField("searchForUpdates",PTSettings.class,"_searchForUpdates");
		xstream.aliasField("askSavePrj",PTSettings.class,"_askSavePrj");
		xstream.aliasField("pswProtectSettings",PTSettings.class,"_pswProtectSettings");
		xstream.aliasField("showDocsAsPDF",PTSettings.class,"_showDocsAsPDF");		
		xstream.aliasField("producer",PTSettings.class,"_producer");
		xstream.aliasField("nextPrjNr",PTSettings.class,"_nextPrjNo");
		xstream.aliasField("vat",PTSettings.class,"_vat");
		xstream.aliasField("offerIntro",PTSettings.class,"_offerIntro");
		xstream.aliasField("offerFinish",PTSettings.class,"_offerFinish");
		xstream.aliasField("fontModifier",PTSettings.class,"_fontModifier");
		xstream.aliasField("showMaterials",PTSettings.class,"_showMaterials");
		xstream.aliasField("showDrawings",PTSettings.class,"_showDrawings");
		xstream.aliasField("showQuantityInKgs",PTSettings.class,"_showQuantityInKgs");
		xstream.aliasField("showDims",PTSettings.class,"_showDims");
		xstream.aliasField("showOptim",PTSettings.class,"_showOptim");
		xstream.aliasField("usageCounter",PTSettings.class,"_usageCounter");
		xstream.aliasField("updateOnExit",PTSettings.class,"_dummy");
		xstream.aliasField("exchange",PTSettings.class,"_dummy");
		xstream.aliasField("secondCurrency",PTSettings.class,"_dummy");
	}
	
	private Object readResolve(){
		return this;
	}
	
	private static final String _defaultPsw = "admin";
	private static final String _usesFilePath = "c:\\critical.use";
	private static final long serialVersionUID = 2011L;
}
