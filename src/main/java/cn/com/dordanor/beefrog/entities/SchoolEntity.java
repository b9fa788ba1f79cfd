/*
 * Pairs a school id with its name. toString gives the name so a picker shows it, and it returns
 * null if no name was ever set.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 学校实体类
 */
public class SchoolEntity {
    private String schoolId;
    private String schoolName;

    public SchoolEntity() {
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return schoolName;
    }
}
