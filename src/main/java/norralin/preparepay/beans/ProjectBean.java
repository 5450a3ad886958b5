/*
 * Carries the descriptive fields of one project as a flat, mutable, serializable holder, with a
 * getter and setter for each field and no logic between them. Strings and the three Object fields
 * start null and the three ints start 0. A 0 from getProjectType, getProjectTypeName or
 * getProjectNo therefore cannot be told apart from a value that was never set.
 */
package norralin.preparepay.beans;

import java.io.Serializable;

/**
 * Serializable is implemented without a declared serialVersionUID, so the stream identifier is
 * computed from the class shape. Adding, removing or retyping a field therefore makes previously
 * serialized instances unreadable. Serialization also fails at runtime with
 * NotSerializableException if Remark, Area or ChargePerson holds an object that is not itself
 * serializable.
 */
public class ProjectBean implements Serializable {

    private String Id;
    private String ProjectName;
    private int ProjectType;
    private String Address;
    /**
     * Remark, Area and ChargePerson are typed Object. Setters accept any value, getters return it
     * unchanged, and callers must check the runtime type before casting.
     */
    private Object Remark;
    private String CreateDate;
    /**
     * Typed int, while TypeName below is a String. Keep the two distinct when mapping or comparing
     * them, since the accessors do not convert between them.
     */
    private int ProjectTypeName;
    private int ProjectNo;
    private Object Area;
    private Object ChargePerson;
    private String Phone;
    private String PicUrl;
    /**
     * Longitude and Latitude are kept as text. Parse them before any numeric use, and expect null
     * when they are unset.
     */
    private String Longitude;
    private String Latitude;
    private String Province;
    private String City;
    private String TypeName;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public int getProjectType() {
        return ProjectType;
    }

    public void setProjectType(int ProjectType) {
        this.ProjectType = ProjectType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(int ProjectTypeName) {
        this.ProjectTypeName = ProjectTypeName;
    }

    public int getProjectNo() {
        return ProjectNo;
    }

    public void setProjectNo(int ProjectNo) {
        this.ProjectNo = ProjectNo;
    }

    public Object getArea() {
        return Area;
    }

    public void setArea(Object Area) {
        this.Area = Area;
    }

    public Object getChargePerson() {
        return ChargePerson;
    }

    public void setChargePerson(Object ChargePerson) {
        this.ChargePerson = ChargePerson;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
