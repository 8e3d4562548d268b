package unnamed;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.b2b.ModuleInit;
import com.zalmevex.b2b.bean.CaptureResponse;
import com.zalmevex.b2b.bean.DSLImageSyncResponseBean;
import com.zalmevex.b2b.bean.ImageRequestBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The start screen of a B2B journey: HomeActivity shows it, with the launching extras as its
 * arguments, once ModuleInit holds the B2B session (the partner's user, its order, the session's
 * token, the B2B portal's URL and the callback). It asks the portal for the photos that the order
 * needs (CaptureResponse) and lists them; the agent takes each through the image module's camera
 * (stamped with the order); Submit uploads the photos taken one by one (ImageSyncUploader, the order
 * as their interaction) and, once none is left, submits the order to the portal, whose CAF goes
 * back through ModuleInit's callback (bundleData 2001).
 */
public class DefaultFragment extends Fragment implements IImageCallBackV2, ImageSyncUploader.UploadListener {

    private final ArrayList<ImageRequestBean> images = new ArrayList<>();
    private ImageUtilsV2 camera;
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b2b_default, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ModuleInit module = ModuleInit.getInstance();
        ((TextView) view.findViewById(R.id.tvOrder)).setText(module.getUserName());
        list = view.findViewById(R.id.llImages);
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        camera = new ImageUtilsV2(requireContext().getFilesDir(), requireActivity());
        camera.initData(module.getLocation(), "", module.getUserName(), module.getModuleName(), module.getBaseUrl(), module.getUserName(), false, false);
        post("/order/images", order(), answer -> show(new Gson().fromJson(answer, CaptureResponse.class).getImageRequestBeans()));
    }

    /** One row per photo the order needs (mandatory ones marked *); a tap takes it. */
    private void show(ArrayList<ImageRequestBean> needed) {
        if (list == null || needed == null) {
            return;
        }
        images.addAll(needed);
        for (int i = 0; i < images.size(); i++) {
            ImageRequestBean image = images.get(i);
            TextView row = new TextView(requireContext());
            row.setText(image.getDisplayName() + (image.isMandatory() ? " *" : ""));
            int index = i;
            row.setOnClickListener(v -> camera.openCamera(index, image.getImgName(), image.getDocumentType(), this));
            list.addView(row);
        }
    }

    @Override
    public void onSuccess(int requestCode, String cameraPath, String imagePath) {
        ImageRequestBean image = images.get(requestCode);
        Location location = ModuleInit.getInstance().getLocation();
        image.setFile(new File(imagePath));
        image.setInteractionId(ModuleInit.getInstance().getUserName());
        image.setLatitude(location == null ? null : String.valueOf(location.getLatitude()));
        image.setLongitude(location == null ? null : String.valueOf(location.getLongitude()));
        image.setSynced(false);
        ((TextView) list.getChildAt(requestCode)).setText(image.getDisplayName() + " - taken");
    }

    @Override
    public void onFail(int requestCode, Uri outputImgUri) {
    }

    /** Uploads the photos taken, once each mandatory one is. */
    private void submit() {
        ArrayList<ImageRequestBean> taken = new ArrayList<>();
        for (ImageRequestBean image : images) {
            if (image.getFile() != null) {
                taken.add(image);
            } else if (image.isMandatory()) {
                DialogUtils2.showAlert(requireActivity(), "Please capture " + image.getDisplayName());
                return;
            }
        }
        new ImageSyncUploader().startUpload(taken, this);
    }

    /** Every photo is uploaded: the portal makes the order's CAF, handed on through the callback. */
    @Override
    public void onUploadsComplete(ArrayList<ImageRequestBean> uploaded) {
        ModuleInit module = ModuleInit.getInstance();
        JSONObject body = order();
        JSONArray photos = new JSONArray();
        try {
            for (ImageRequestBean image : uploaded) {
                photos.put(new JSONObject().put("imageType", image.getImageType())
                        .put("transactionId", image.getTransactionId()).put("imageUrl", image.getImageUrl()));
            }
            body.put("images", photos);
        } catch (JSONException e) {
        }
        post("/order/submit", body, answer -> {
            Map<?, ?> made = new Gson().fromJson(answer, Map.class);
            Bundle caf = new Bundle();
            caf.putString("cafNumber", (String) made.get("cafNumber"));
            caf.putString("cafStatus", (String) made.get("cafStatus"));
            module.getCallback().bundleData(2001, caf);
        });
    }

    /**
     * Posts the body to the B2B portal (ModuleInit's URL) in the session (its token), handing the
     * answer to the main thread; a refusal shows the portal's reason.
     */
    private static void post(String path, JSONObject body, Consumer<String> onAnswer) {
        ModuleInit module = ModuleInit.getInstance();
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(module.getAppName() + path)
                .header("x-access-token", String.valueOf(module.getClientId()))
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json;charset=UTF-8"))).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> DialogUtils2.showAlert(module.getActivity(), "Something went wrong. Please try again."));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String answer = response.body().string();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        onAnswer.accept(answer);
                    } else {
                        DialogUtils2.showAlert(module.getActivity(), message(answer));
                    }
                });
            }
        });
    }

    /** The order and its agent, as the portal's requests name them. */
    private static JSONObject order() {
        JSONObject order = new JSONObject();
        try {
            order.put("orderId", ModuleInit.getInstance().getUserName()).put("userId", ModuleInit.getInstance().getModuleName());
        } catch (JSONException e) {
        }
        return order;
    }

    /** The portal's reason for a refused request. */
    private static String message(String refusal) {
        try {
            return new Gson().fromJson(refusal, DSLImageSyncResponseBean.class).getStatus().getMessage();
        } catch (RuntimeException e) {
            return "Something went wrong. Please try again.";
        }
    }
}
