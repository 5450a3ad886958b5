/*
 * Holds one user's account record: login name, password, display name, phone, creation time,
 * deletion state, current project, an IsFront flag, the user's projects and the menu names granted
 * by role. It implements Serializable, so a whole user can be written with Java serialization,
 * which also needs ProjectBean and every list element to be Serializable. Accessors only store and
 * return their fields, with no checks.
 */
package norralin.preparepay.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBean implements Serializable {

    private String Id;
    private String LoginName;
    private String Password;
    /**
     * ConfirmPwd and Remark are typed Object, so a value comes back exactly as it was set and
     * needs a type check before use.
     */
    private Object ConfirmPwd;
    private String Name;
    private String CreateDateTime;
    /**
     * A String here, unlike the boolean IsDeleted in the switch beans, so tests on it must compare
     * text.
     */
    private String IsDeleted;
    private String Phone;
    private Object Remark;
    private String CurrentProjectId;
    private boolean IsFront;
    /**
     * ArrayList is itself Serializable, but RoleMenus is declared as List and serializes only if
     * the list instance stored in it is Serializable.
     */
    private ArrayList<ProjectBean> Projects;
    private List<String> RoleMenus;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public Object getConfirmPwd() {
        return ConfirmPwd;
    }

    public void setConfirmPwd(Object ConfirmPwd) {
        this.ConfirmPwd = ConfirmPwd;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getCurrentProjectId() {
        return CurrentProjectId;
    }

    public void setCurrentProjectId(String CurrentProjectId) {
        this.CurrentProjectId = CurrentProjectId;
    }

    public boolean isIsFront() {
        return IsFront;
    }

    public void setIsFront(boolean IsFront) {
        this.IsFront = IsFront;
    }

    public ArrayList<ProjectBean> getProjects() {
        return Projects;
    }

    public void setProjects(ArrayList<ProjectBean> Projects) {
        this.Projects = Projects;
    }

    /**
     * Returns the stored list itself, which may be null, so a caller looking up a menu must handle
     * null first.
     */
    public List<String> getRoleMenus() {
        return RoleMenus;
    }

    public void setRoleMenus(List<String> RoleMenus) {
        this.RoleMenus = RoleMenus;
    }


}
