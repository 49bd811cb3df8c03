package app.notification.image;

public class IdCounter {

    public static int counter = 1;

    public static int nextId(int step) {
        counter ++;
        if (counter + step < Integer.MAX_VALUE)
            return counter + step;
        counter = 1;
        return counter;
    }

}
