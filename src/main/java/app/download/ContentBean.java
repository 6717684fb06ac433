package app.download;

import java.util.List;

/**
 * One promo item as the ad server sends it; Gson fills the fields by name.
 * Type 0 only downloads its images, 1 opens a promo dialog, 2 a web page, 3 a download.
 */
public final class ContentBean {
	private int type;
	private String title;
	private String desc;
	private String icon;
	private String show;
	private String url;
	private List<String> imgs;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getShow() {
		return show;
	}

	public String getUrl() {
		return url;
	}

	public List<String> getImgs() {
		return imgs;
	}
}
