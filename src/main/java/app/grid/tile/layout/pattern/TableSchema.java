/*
 * Plain holder for a name and a title, both null until their setters are called.
 */
package app.grid.tile.layout.pattern;

public class TableSchema {
    public String name;
    public String title;

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.name;
    }
}
