// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve.
package me.jessyan.autosize.internal;

/** An activity or fragment that gives its own screen-adaptation baseline. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
