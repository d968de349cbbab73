package activeteam.pt.core;

/*
	Type of a profile
*/
public enum ProfileType {
	Any, Frame, Wnd, Door, SlidingFrame, SlidingX2Frame, SlidingWing, Movable, TSliding, MovableSliding, DoorSill, WideBar;
	
	/** The number written in the string forms is the position: new constants go last. */
	public int value(){
		return ordinal();
	}
	
	public static ProfileType getType(int value){
		if(value > 0 && value < values().length) return values()[value];
		return Any;
	}
}
