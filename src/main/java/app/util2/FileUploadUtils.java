/*
 * Uploads local files one at a time and downloads a described file into the app's Download folder.
 * A caller fills a list of BookFileVO entries, sets the shared static currentIndex to 0 and calls
 * uploadCurrentFile. That method asks the backend for an upload URL by file name and MD5, then
 * either reuses a file the server already has or PUTs the bytes to the returned OSS URL and
 * registers them through requestTextAnalysis. Every outcome ends in uploadNextFile or
 * requestTextAnalysis, which advance currentIndex and start the next file until the last one, then
 * post the result to the main thread as onSuccess or onFailure. Because currentIndex is static and
 * shared, one run must finish before another starts.
 */
package app.util2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.api2.DiscussRequests;
import app.evmenex.dialog.LoadingDialog;
import app.network.GptApi;
import app.util.FileDownloader;

import com.fenverex.dls.net.BackendSetting;

import com.fenverex.dls.dto.AiLoadFileData;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.FileInfoVO;
import com.fenverex.dls.dto.vo.FileTempPathVO;
import com.google.gson.Gson;

import callback.DownloadCallback;
import callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FileUploadUtils {
    /**
     * Index of the entry being uploaded; every entry point resets it to 0 before the first call,
     * and only uploadNextFile and requestTextAnalysis advance it.
     */
    public static int currentIndex = 0;

    /**
     * These four forwarders are the names the async callbacks use to move between stages; result
     * is 1 when the file just handled succeeded and 0 when it failed.
     */
    public static void startOssUpload(final GptApi api, final List<BookFileVO> fileList, final String filePath, final String ossUrl, final UploadCallback callback) {
        uploadToOss(api, fileList, filePath, ossUrl, callback);
    }

    public static void advanceUpload(GptApi api, List<BookFileVO> fileList, int result, final UploadCallback callback) {
        uploadNextFile(api, fileList, result, callback);
    }

    public static void startTextAnalysis(final GptApi api, final List<BookFileVO> fileList, final String filePath, final UploadCallback callback) {
        requestTextAnalysis(api, fileList, filePath, callback);
    }

    public static void finishUpload(UploadCallback callback, int result) {
        postUploadResult(callback, result);
    }

    /**
     * Replaces whatever the list held with a single entry for filePath, with its MD5 and a fresh
     * session id, and uploads it from index 0. The type is set to image only when isImage is true;
     * otherwise it is left unset.
     */
    public static void addFileAndUpload(GptApi gptService, String filePath, List<BookFileVO> fileList, boolean isImage, UploadCallback callback) {
        if (!fileList.isEmpty()) {
            fileList.clear();
        }

        File file = new File(filePath);
        BookFileVO bookFile = new BookFileVO();
        bookFile.setPath(filePath);
        bookFile.setName(FileHelper.getFileNameFromPath(filePath));
        bookFile.setFileSize(file.length());
        bookFile.setState("pending");
        if (isImage) {
            bookFile.setFileType("image");
        }
        bookFile.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
        bookFile.setSessionId(MediaFileUtil.INSTANCE.generateUniqueId());

        fileList.add(bookFile);
        currentIndex = 0;
        uploadCurrentFile(gptService, fileList, callback);
    }

    /**
     * Moves to the main thread before dispatching, because a run can end inside an OkHttp
     * callback, which runs on a background thread.
     */
    public static void postUploadResult(UploadCallback callback, int result) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> dispatchUploadResult(callback, result));
    }

    /**
     * Only 1 counts as success; any other value gives onFailure with the generic upload-failed
     * message, and a null callback is ignored.
     */
    public static void dispatchUploadResult(UploadCallback callback, int result) {
        if (callback != null) {
            if (result == 1) {
                callback.onSuccess();
            } else {
                callback.onFailure("上传失败");
            }
        }
    }

    /**
     * 上传文件至OSS
     */
    public static void uploadToOss(final GptApi api, final List<BookFileVO> fileList, final String filePath, String ossUrl, final UploadCallback callback) {
        // A new client with 60-second connect, read and write timeouts is built for each file.
        OkHttpClient okHttpClient = BackendSetting.client(new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)).build();
        File file = new File(filePath);
        // The whole file goes as raw octet-stream bytes in a PUT to the temporary URL that
        // fileSecretUploadUrl returned.
        RequestBody body = RequestBody.create(MediaType.get("application/octet-stream"), file);
        // 创建请求
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/octet-stream")
                .addHeader("x-oss-meta-author", "aliy")
                .put(body)
                .url(ossUrl)
                .build();

        // 执行上传请求
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network error marks this file failed and moves on to the next one.
                FileUploadUtils.advanceUpload(api, fileList, 0, callback);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // The body is closed at once because only the status code is read after this.
                response.close();
                if (response.isSuccessful()) {
                    // A 2xx status goes on to register the file with the backend; any other status
                    // skips this file with result 0.
                    FileUploadUtils.startTextAnalysis(api, fileList, filePath, callback);
                } else {
                    FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                }
            }
        });
    }

    /**
     * Registers the entry at currentIndex with the backend (origin textAnalysis, hash, size,
     * original name, session id) and stores the fileId it returns. After a success it starts the
     * next file or, at the last index, reports success. A bad response or a call failure goes
     * through advanceUpload with 0.
     */
    public static void requestTextAnalysis(GptApi api, List<BookFileVO> fileList, String filePath, final UploadCallback callback) {
        // The index is taken before the async call so that the response updates the entry the
        // request was made for.
        final int index = currentIndex;
        Map<String, Object> body = new HashMap<>();
        body.put("origin", "textAnalysis");
        body.put("fileHash", fileList.get(index).getFileHash());
        body.put("fileSize", fileList.get(index).getFileSize());
        body.put("originalName", fileList.get(index).getName());
        body.put("sessionId", fileList.get(index).getSessionId());
        api.uploadMultiFile(DiscussRequests.toJsonBody(body))
                .enqueue(new Callback<AiLoadFileData>() {
                    @Override
                    public void onResponse(Call<AiLoadFileData> call, Response<AiLoadFileData> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                            AiLoadFileData.BodyBean bodyBean = response.body().getBody();
                            // 更新文件上传状态
                            fileList.get(index).setFileId(bodyBean.getFileId());
                            // Example: with three files, indexes 0 and 1 continue with the next
                            // file, and index 2 reports success.
                            if (index < fileList.size() - 1) {
                                currentIndex++;
                                uploadCurrentFile(api, fileList, callback); // 上传下一个文件
                            } else {
                                finishUpload(callback, 1);
                            }
                        } else {
                            FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<AiLoadFileData> call, Throwable t) {
                        FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                    }
                });
    }

    /**
     * Moves on whether or not the current file succeeded, and posts result only after the last
     * file, so the reported outcome is the final file's alone. Example: with two files, a failure
     * on the first still uploads the second, and a success there reports onSuccess.
     */
    public static void uploadNextFile(final GptApi api, final List<BookFileVO> fileList, int result, final UploadCallback callback) {
        if (currentIndex < fileList.size() - 1) {
            currentIndex++;
            uploadCurrentFile(api, fileList, callback); // 上传下一个文件
        } else {
            FileUploadUtils.postUploadResult(callback, result);
        }
    }

    /**
     * Starts the pipeline for the entry at currentIndex. It recomputes the MD5 from the stored
     * path and asks fileSecretUploadUrl whether the server has the file. A non-empty tempUrl leads
     * to the OSS PUT, an empty one skips the file, and an existing file is taken over without any
     * upload.
     */
    public static void uploadCurrentFile(final GptApi api, final List<BookFileVO> fileList, final UploadCallback callback) {
        // A null or empty list fails at once, calling onFailure on the current thread rather than
        // through postUploadResult.
        if (fileList == null || fileList.isEmpty()) {
            if (callback != null) {
                callback.onFailure("上传失败");
            }
            return;
        }
        final int index = currentIndex;
        File file = new File(fileList.get(index).getPath());
        String fileHash = MediaFileUtil.INSTANCE.getFileMd5(file);
        Map<String, String> map = new HashMap<>();
        map.put("fileName", file.getName());
        map.put("fileHash", fileHash);
        api.fileSecretUploadUrl(DiscussRequests.toJsonBody(map))
                .enqueue(new Callback<FileTempPathVO>() {
                    @Override
                    public void onResponse(Call<FileTempPathVO> call, Response<FileTempPathVO> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                            FileTempPathVO.BodyData bodyData = response.body().getBody();
                            // 文件已存在？
                            Boolean fileExists = bodyData.getFileExists();
                            if (!fileExists) {
                                if (!TextUtils.isEmpty(bodyData.getTempUrl())) {
                                    startOssUpload(api, fileList, fileList.get(index).getPath(), bodyData.getTempUrl(), callback); // 上传到OSS
                                } else {
                                    FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                                }
                            } else {
                                // A file the server already has skips both the PUT and the
                                // text-analysis registration and counts as success (result 1).
                                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> setUploadedFile(fileList, index, bodyData, api, callback));
                            }
                        } else {
                            FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<FileTempPathVO> call, Throwable t) {
                        FileUploadUtils.advanceUpload(api, fileList, 0, callback);
                    }
                });
    }

    /**
     * Checks that dir/fileName still lies under dir once the path is made canonical, which
     * resolves '..' segments and symbolic links. The separator is appended so that a sibling such
     * as /x/Download2 does not pass a prefix test for /x/Download. Example: with dir /x/Download,
     * the name '../a.txt' resolves to /x/a.txt and returns false.
     */
    private static boolean isInsideDir(File dir, String fileName) throws IOException {
        String base = dir.getCanonicalPath();
        String target = new File(dir, fileName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Copies the server's fileId and tempUrl onto the entry and advances with success; its caller
     * runs it on the main thread.
     */
    private static void setUploadedFile(List<BookFileVO> fileList, int index, FileTempPathVO.BodyData bodyData, GptApi api, final UploadCallback callback) {
        fileList.get(index).setFileId(bodyData.getFileId());
        fileList.get(index).setUrl(bodyData.getTempUrl());
        FileUploadUtils.advanceUpload(api, fileList, 1, callback); // 处理文件
    }

    // 从系统选择文件回调
    public static void handlePickedFiles(Context context, GptApi api, Intent data, List<BookFileVO> fileList, int maxSelectCount, UploadCallback callback) {
        if (!fileList.isEmpty()) {
            fileList.clear();
        }
        if (data != null && data.getClipData() != null) { // 多选
            String sessionId = MediaFileUtil.INSTANCE.generateUniqueId();
            int count = data.getClipData().getItemCount();
            // 限制最多上传xx份文件
            for (int i = 0; i < count && i < maxSelectCount; i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                // 获取选中图片的路径
                String picturePath = FileHelper.getPathFromUri(context, uri);
                if (TextUtils.isEmpty(picturePath)) {
                    continue;
                }
                File file = new File(picturePath);
                // Files of at most 100 * 1024 * 1024 = 104,857,600 bytes are kept, so exactly that
                // size passes; larger ones are dropped without notice.
                long fileSize = file.length();
                // 限制文件不得大于100MB
                if (fileSize <= 100 * 1024 * 1024) {
                    // 解析文件
                    BookFileVO bookFile = new BookFileVO();
                    bookFile.setPath(picturePath);
                    bookFile.setName(FileHelper.getFileNameFromPath(picturePath));
                    bookFile.setFileSize(fileSize);
                    bookFile.setState("pending");
                    bookFile.setFileType("image");
                    bookFile.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
                    bookFile.setSessionId(sessionId);
                    // 添加进列表
                    fileList.add(bookFile);
                }
            }

            if (!fileList.isEmpty()) {
                // 开始上传文件
                currentIndex = 0;
                uploadCurrentFile(api, fileList, callback);
            } else {
                if (callback != null) {
                    callback.onFailure("上传失败");
                }
            }
        } else if (data != null && data.getData() != null) { // 单选
            Uri uri = data.getData();
            String picturePath = FileHelper.getPathFromUri(context, uri);
            if (TextUtils.isEmpty(picturePath)) {
                if (callback != null) {
                    callback.onFailure("获取文件失败");
                }
                return;
            }
            File file = new File(picturePath);
            // Unlike the multi-select branch, an oversize file here ends the call with an
            // onFailure message, and the single entry gets its own session id.
            long fileSize = file.length();
            // 限制文件不得大于100MB
            if (fileSize <= 100 * 1024 * 1024) {
                // 解析文件
                BookFileVO bookFile = new BookFileVO();
                bookFile.setPath(picturePath);
                bookFile.setName(FileHelper.getFileNameFromPath(picturePath));
                bookFile.setFileSize(fileSize);
                bookFile.setState("pending");
                bookFile.setFileType("image");
                bookFile.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
                bookFile.setSessionId(MediaFileUtil.INSTANCE.generateUniqueId());
                // 添加进列表
                fileList.add(bookFile);
                // 开始上传文件
                currentIndex = 0;
                uploadCurrentFile(api, fileList, callback);
            } else {
                if (callback != null) {
                    callback.onFailure("上传的文件大小不能超过100MB");
                }
            }
        }
    }

    /**
     * Parses fileInfoStr as JSON into a FileInfoVO and passes its url and fileName to
     * FileDownloader for the Download folder. Every early exit dismisses the loading dialog and
     * shows a toast: a missing name or url, a missing folder, a name that leaves the folder, or
     * any exception. On completion the callback receives the folder's absolute path and the file
     * name. The download callbacks themselves do not touch the dialog.
     */
    public static void downloadFile(Context context, String fileInfoStr, final LoadingDialog loadingDialog, final DownloadCallback callback) {
        try {
            FileInfoVO fileInfoVO = new Gson().fromJson(fileInfoStr, FileInfoVO.class);
            String fileName = fileInfoVO.getFileName();
            String url = fileInfoVO.getUrl();
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.INSTANCE.show(context, "抱歉，文件不存在！");
                return;
            }
            // FileDownloader saves into the folder it is given inside the app's external files
            // directory, so the file is looked for in that same Download folder.
            File dirFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (!dirFile.exists()) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.INSTANCE.show(context, "下载失败，请稍后再试！");
                return;
            }
            // Rejects names such as '../x' that would place the file outside the Download folder.
            if (!isInsideDir(dirFile, fileName)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.INSTANCE.show(context, "抱歉，文件不存在！");
                return;
            }
            String downloadFileDir = Environment.DIRECTORY_DOWNLOADS;
            FileDownloader.getInstance().downloadFile(context, url, downloadFileDir, fileName, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete() {
                    if (callback != null) {
                        callback.onSuccess(dirFile.getAbsolutePath(), fileName);
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, including a JSON parse failure or the IOException that isInsideDir
            // can throw, is reported as file-not-found.
            e.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.INSTANCE.show(context, "抱歉，文件不存在！");
        }
    }
}
