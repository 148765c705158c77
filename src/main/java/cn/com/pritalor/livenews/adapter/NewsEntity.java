package cn.com.pritalor.livenews.adapter;

/**
 * One news row of the API's data array.
 */
public class NewsEntity {

	private String id;
	private String title;
	private String video_url;
	private String video_ratio;
	private String video_pic;
	private String content_title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public void setVideo_ratio(String video_ratio) {
		this.video_ratio = video_ratio;
	}

	public String getVideo_pic() {
		return video_pic;
	}

	public void setVideo_pic(String video_pic) {
		this.video_pic = video_pic;
	}

	public String getContent_title() {
		return content_title;
	}

	public void setContent_title(String content_title) {
		this.content_title = content_title;
	}
}
