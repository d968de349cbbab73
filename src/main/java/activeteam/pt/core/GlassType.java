package activeteam.pt.core;

/*
	Type of a glass
*/
public enum GlassType {
	Any, Empty, Double;
	
	/** The number written in the string forms is the position: new constants go last. */
	public int value(){
		return ordinal();
	}
	
	public static GlassType getType(int value){
		if(value > 0 && value < values().length) return values()[value];
		return Any;
	}
}
