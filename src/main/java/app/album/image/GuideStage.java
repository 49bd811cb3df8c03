/*
 * Three guide stages, selecting which leave time GuideStateTracker checks.
 */
package app.album.image;

public enum GuideStage {
    FIREST_LEAVER,
    SECOND_LEAVER,
    THIRED_LEAVER
}
