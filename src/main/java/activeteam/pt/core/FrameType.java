package activeteam.pt.core;

/*
	Type of a frame
*/
public enum FrameType {
	Any, Wnd, Fixed, Door, InteriorDoor, BalconyDoor;
	
	/** The number written in the string forms is the position: new constants go last. */
	public int value(){
		return ordinal();
	}
	
	public static FrameType getType(int value){
		if(value > 0 && value < values().length) return values()[value];
		return Any;
	}
}
