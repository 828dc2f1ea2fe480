package callback;

/** The answer of a file download (FileUploadUtils.downloadFile): the saved file, or a failure. */
public interface DownloadCallback {

    void onSuccess(String savePath, String fileName);

    void onFailure();
}
