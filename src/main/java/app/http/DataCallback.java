package app.http;

public interface DataCallback<T> {
    public void onSuccess(Result<T> result);

    public void onError(Exception error);
}
