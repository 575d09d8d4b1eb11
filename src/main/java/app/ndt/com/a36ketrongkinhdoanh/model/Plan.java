/*
 * Holds one plan as a name, content and practice, each paired with an "F" counterpart, plus a
 * liked flag kept as a String. All fields come in through the one constructor and can be read or
 * replaced through plain getters and setters; the field names match the setters that
 * ReadPlanFragment needs filled.
 */
package app.ndt.com.a36ketrongkinhdoanh.model;

public class Plan {
    private String name;
    /**
     * The only constructor assigns liked from its argument, so this initial "1" is always
     * replaced.
     */
    private String liked = "1" ;
    private String content;
    private String practice, nameF, contentF, practiceF ;

    public Plan(String name, String content, String practice, String nameF, String contentF, String practiceF, String liked) {
        this.name = name;
        this.content = content;
        this.practice = practice;
        this.nameF = nameF;
        this.contentF = contentF;
        this.practiceF = practiceF;
        this.liked = liked;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getNameF() {
        return nameF;
    }

    public void setNameF(String nameF) {
        this.nameF = nameF;
    }

    public String getContentF() {
        return contentF;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public String getPracticeF() {
        return practiceF;
    }

    public void setPracticeF(String practiceF) {
        this.practiceF = practiceF;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
