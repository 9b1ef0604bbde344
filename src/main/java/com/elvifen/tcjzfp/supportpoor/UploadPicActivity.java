/*
 * Lets the user describe a set of files, pick them and save them as one record. The title bar and
 * pick button texts follow fileType(). Submitting needs a description and at least one picked
 * file. It then asks QiniuTokenLoader for an upload token, and upload() sends the files to storage
 * one at a time, collecting each returned key. save() then posts the record with those keys as
 * file[i] fields; a successful reply broadcasts a RefreshEvent and closes the screen. Subclasses
 * change only fileType() and how paths gets filled.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.event.RefreshEvent;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.request.QiniuTokenLoader;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.request.UploadTokenCallback;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.elvifen.tcjzfp.utils.AppConfig;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片：tag_where "basic" 为乡镇/村/户的一条记录（detailed/add），"project" 为项目的一条进度（special/addProgress）。
 * 文件先传到七牛，再把返回的 key 随记录保存。UploadVideoActivity 只换了选文件的方式和 file_type。
 */
public class UploadPicActivity extends BaseActivity {

    /**
     * Local paths of the files to send, in upload order; subclasses fill it too. Each pick
     * replaces its contents rather than appending.
     */
    protected List<String> paths = new ArrayList<>();
    /**
     * Suggested titles from the detailed template request; empty until that reply arrives, so the
     * chooser can open with no items.
     */
    private List<String> templates = new ArrayList<>();
    private EditText mEtTitle;
    private EditText mEtDescribe;
    private TextView mTvFiles;
    /**
     * The intent's tag_where, set in initData and read by initView and save; "project" selects the
     * progress form, anything else the record form.
     */
    private String tagWhere;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_upload);
    }

    @Override
    public void initData() {
        tagWhere = getIntent().getStringExtra("tag_where");
        boolean picture = "1".equals(fileType());
        new TitleBar(this).setTitle(picture ? "上传图片" : "上传视频").setLeftClickListener(this);
        mEtTitle = (EditText) findViewById(R.id.upload_et_title);
        mEtDescribe = (EditText) findViewById(R.id.upload_et_describe);
        mTvFiles = (TextView) findViewById(R.id.upload_tv_files);
        ((TextView) findViewById(R.id.upload_tv_pick)).setText(picture ? "选择图片" : "选择视频");
        findViewById(R.id.upload_tv_pick).setOnClickListener(this);
        findViewById(R.id.upload_tv_template).setOnClickListener(this);
        findViewById(R.id.upload_btn_submit).setOnClickListener(this);
    }

    @Override
    public void initView() {
        // initView relies on initData having set tagWhere. Project progress has no title, so its
        // title row is hidden and no templates are loaded.
        if ("project".equals(tagWhere)) {
            findViewById(R.id.upload_ll_title).setVisibility(View.GONE);
            return;
        }
        // The template reply is expected to hold a data array of strings; each one becomes a
        // choice in the title chooser.
        new Reply<JsonObject>(JsonObject.class) {
            @Override
            protected void onData(JsonObject reply) {
                for (JsonElement title : reply.getAsJsonArray("data")) {
                    templates.add(title.getAsString());
                }
            }
        }.load(new ApiClient(this).getDetailedTemplate(getIntent().getStringExtra("codetypeTag"), getIntent().getStringExtra("group")));
    }

    /**
     * "1" pictures, "2" video.
     */
    protected String fileType() {
        return "1";
    }

    protected void pickFiles() {
        // Allows up to 9 pictures per pick.
        FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(9).build();
        GalleryFinal.openGalleryMuti(AppConfig.REQUEST_CODE_GALLERY, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The old selection is dropped, so the list always shows the latest pick only.
                paths.clear();
                for (PhotoInfo photo : resultList) {
                    paths.add(photo.getPhotoPath());
                }
                showFiles();
            }

            @Override
            public void onHanlderFailure(int reqeustCode, String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }

    protected void showFiles() {
        mTvFiles.setText("已选择：\n" + TextUtils.join("\n", paths));
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.upload_tv_pick:
                pickFiles();
                break;
            case R.id.upload_tv_template:
                // Picking an item copies that template into the title field, where it can still be
                // edited.
                new AlertDialog.Builder(this).setTitle("选择标题").setItems(templates.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEtTitle.setText(templates.get(which));
                    }
                }).show();
                break;
            case R.id.upload_btn_submit:
                submit();
                break;
            // Clicks from any other registered view close the screen; the title bar's left button
            // reaches here through setLeftClickListener(this).
            default:
                finish();
                break;
        }
    }

    private void submit() {
        final String describe = mEtDescribe.getText().toString().trim();
        if (describe.isEmpty()) {
            ToastUtils.showShortToast("请填写描述");
            return;
        }
        if (paths.isEmpty()) {
            ToastUtils.showShortToast("请选择要上传的文件");
            return;
        }
        // The token arrives asynchronously; the upload starts with an empty key list, which
        // upload() uses as its progress counter.
        new QiniuTokenLoader(this, new UploadTokenCallback() {
            @Override
            public void onToken(String uploadToken) {
                upload(uploadToken, new ArrayList<String>(), describe);
            }
        }).load();
    }

    /**
     * Sends the picked files to storage one after another, then saves the record with their keys.
     */
    private void upload(final String token, final List<String> keys, final String describe) {
        // The number of keys collected so far is the index of the next file. With three paths: no
        // keys sends paths[0], one key sends paths[1], two keys send paths[2], and at three keys
        // the record is saved.
        if (keys.size() == paths.size()) {
            save(keys, describe);
            return;
        }
        // A null key lets the storage service name the file; the name it chose is read back from
        // the reply's key field.
        new UploadManager().put(paths.get(keys.size()), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    keys.add(res.optString("key"));
                    upload(token, keys, describe);
                } else {
                    // On a failed file the chain stops here: the keys collected so far are not
                    // saved, and the user must submit again.
                    ToastUtils.showShortToast("上传失败");
                }
            }
        }, null);
    }

    private void save(List<String> keys, String describe) {
        LoginBean.DataBean user = LoginSession.getInstance(this).getLogin();
        Intent intent = getIntent();
        boolean project = "project".equals(tagWhere);
        // The common fields identify the signed-in user and the file type; the endpoint and the
        // remaining fields depend on tagWhere.
        BaseRequest request = OkGo.post("https://server.example/Server/index.php/api/" + (project ? "special/addProgress" : "detailed/add"))
                .params("user_id", user.getUser_id())
                .params("access_token", user.getAccess_token())
                .params("file_type", fileType());
        if (project) {
            request.params("detailed_project_id", intent.getStringExtra("projectid"))
                    .params("progress", describe);
        } else {
            // The record form sends the typed title as is, even if empty, and stamps the current
            // calendar year.
            request.params("code", intent.getStringExtra("codeadd"))
                    .params("code_type", intent.getStringExtra("codetypeTag"))
                    .params("group", intent.getStringExtra("group"))
                    .params("title", mEtTitle.getText().toString().trim())
                    .params("describe", describe)
                    .params("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        }
        // Keys go as indexed fields in upload order, for example keys [a, b] become file[0]=a and
        // file[1]=b.
        for (int i = 0; i < keys.size(); i++) {
            request.params("file[" + i + "]", keys.get(i));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only a reply whose code field equals "100" counts as success; any other code
                    // shows the reply's message, and an unparsable reply is only logged.
                    if ("100".equals(JsonUtils.getCode(s))) {
                        ToastUtils.showShortToast("上传成功");
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    } else {
                        ToastUtils.showShortToast(JsonUtils.getMessage(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
