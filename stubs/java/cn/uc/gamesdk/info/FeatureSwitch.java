package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK: which of its screens the game turns on. */
public class FeatureSwitch {
	private final boolean showSettings;
	private final boolean otherFeature;

	public FeatureSwitch(boolean showSettings, boolean otherFeature) {
		this.showSettings = showSettings;
		this.otherFeature = otherFeature;
	}
}
