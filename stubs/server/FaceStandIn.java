package server;

/**
 * Stand-in for the face effect server (age, gender, cartoon ... of v1/v2 camera/changeface): it
 * does no face processing.
 */
final class FaceStandIn {

    private FaceStandIn() {
    }

    static boolean answers(String path) {
        return path.contains("/camera/changeface/");
    }

    static byte[] answer(String path, byte[] body, String contentType) {
        return new byte[0];
    }
}
