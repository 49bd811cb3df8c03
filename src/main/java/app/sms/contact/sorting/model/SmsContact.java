/*
 * A plain record for one list row, either a header or a selectable contact.
 */
package app.sms.contact.sorting.model;

public class SmsContact {
    public String name;
    public String number;
    public String pinyin;
    public int viewType;

    public boolean selected;
}
