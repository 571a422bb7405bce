package weldelor.utils;

/**
 * One lesson of the course, as a lesson element of course.xml describes it.
 */
public class Course {
	private String name;
	private String mp3;
	private String lrc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMp3() {
		return mp3;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public String getLrc() {
		return lrc;
	}

	public void setLrc(String lrc) {
		this.lrc = lrc;
	}
}
