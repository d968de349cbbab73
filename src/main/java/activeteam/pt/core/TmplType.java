package activeteam.pt.core;

/*
	Kind of a structure template
*/
public enum TmplType {
	Any, Profile, Bead, Glass, Net
}
