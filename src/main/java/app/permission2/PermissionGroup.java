/*
 * Plain data holder for one permission row: the permission names to check, whether the group must
 * be granted, its text resources and the icon and colours for its granted and ungranted looks.
 */
package app.permission2;

public class PermissionGroup {
    public String[] permissions;
    public boolean required;

    public int titleRes;
    public int subtitleRes;

    public int selectedIconRes;
    public int selectedTitleColor;
    public int selectedSubColor;
    public int selectedBgColor;

    public int unselectedIconRes;
    public int unselectedTitleColor;
    public int unselectedSubColor;
    public int unselectedBgColor;
}
