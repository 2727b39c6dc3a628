/*
 * Runs a two-step KYC screen. The first step collects the PAN number, an address-proof type chosen
 * from a searchable dialog, and a card number. When isValid passes, the form is hidden, the photo
 * section is shown, and the button label changes to "Upload"; that label is the only marker of
 * which step is active. Each photo button opens a picker under its own request code, and
 * onActivityResult stores the chosen file path in a matching field. Upload then runs as a chain:
 * each response reaches showKYCResponse under the flag that started it, and a success there starts
 * the next request.
 */
package com.service.walletbust.ui.kyc;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ajithvgiri.searchdialog.OnSearchItemSelected;
import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.service.walletbust.R;
import com.service.walletbust.network.ServiceCall;
import com.service.walletbust.ui.kyc.model.KYCInsertResponse;
import com.service.walletbust.utils.CustomAlert;
import com.service.walletbust.utils.GetPath;
import com.service.walletbust.utils.IDialogListener;
import com.service.walletbust.utils.SessionManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompleteKycActivity extends AppCompatActivity implements IKYCCommonResponse {
    /**
     * Request code that checkPermissions passes to ActivityCompat.requestPermissions.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    private static final int PERMISSION_CALLBACK_CONSTANT = 105;
    private TextView btn_address_back, btn_address_front;
    private TextView btn_kyc_process;
    private TextView btn_pan_back;
    private TextView btn_pan_front;
    private TextView btn_profile;
    private TextView btn_shop;
    private EditText edt_address_no;
    private EditText edt_address_type;
    private EditText edt_pan_no;
    private ImageView mBack;
    private ServiceCall mServiceCall;
    private SessionManager mSessionManager;
    private SharedPreferences permissionStatus;
    private RelativeLayout rl_from_layout;
    private ArrayList<SearchListItem> searchListItems;
    private SearchableDialog searchableDialog;
    private ScrollView sv_upload_layout;
    private TextView tv_pan_back_path, tv_pan_front_path, tv_profile_path, tv_selected_add_path, tv_selected_add_back_path;
    private TextView tv_shop_path;
    /**
     * Holds the label picked in the address-proof dialog and stays null until a pick is made. It
     * is sent as the proof type in the final details request.
     */
    private String mSelectedAddProof = null;
    /**
     * The photo path fields stay null until onActivityResult fills them from a picker result.
     * isUploadSectionValid and the upload chain read them.
     */
    private String PANFPhoto = null;
    private String PANBPhoto = null;
    private String ADDAPhoto = null;
    private String ADDBPhoto = null;
    private String SHOPPhoto = null;
    private String PROFILEPhoto = null;
    /**
     * checkPermissions tests each entry one by one and asks for all missing ones in a single
     * request.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /*******
     * Manifest permission
     *****/
    String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set to "Camera" or "Gallery" when a picker starts. onActivityResult reads it to choose how
     * to pull the image from the result Intent, then resets it to "".
     */
    private String mSelectedMethod = "";
    private String mSelectedTransType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_kyc);
        // ServiceCall gets this activity, and showKYCResponse switches on the same flag strings
        // that are handed to uploadKycFile and doKycInsertion.
        mServiceCall = new ServiceCall(this);
        mSessionManager = new SessionManager(CompleteKycActivity.this);
        initViews();
    }

    /**
     * Binds the views and wires the listeners. Each photo button carries its own request code, and
     * onActivityResult later maps that code back to a TextView and a path field.
     */
    private void initViews() {
        rl_from_layout = findViewById(R.id.rl_from_layout);
        sv_upload_layout = findViewById(R.id.sv_upload_layout);
        mBack = findViewById(R.id.img_back);
        edt_pan_no = findViewById(R.id.edt_pan_no);
        edt_address_type = findViewById(R.id.edt_address_type);
        edt_address_no = findViewById(R.id.edt_address_no);
        btn_pan_front = findViewById(R.id.btn_pan_front);
        tv_pan_front_path = findViewById(R.id.tv_pan_front_path);
        btn_pan_back = findViewById(R.id.btn_pan_back);
        tv_pan_back_path = findViewById(R.id.tv_pan_bank_path);
        btn_address_front = findViewById(R.id.btn_address_front);
        tv_selected_add_path = findViewById(R.id.tv_selected_add_path);
        btn_address_back = findViewById(R.id.btn_address_back);
        tv_selected_add_back_path = findViewById(R.id.tv_selected_add_back_path);
        btn_shop = findViewById(R.id.btn_shop);
        tv_shop_path = findViewById(R.id.tv_shop_path);
        btn_kyc_process = findViewById(R.id.btn_kyc_process);
        tv_profile_path = findViewById(R.id.tv_profile_path);
        btn_profile = findViewById(R.id.btn_profile);
        btn_pan_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPermissions already asks for any missing permission. The else branch also
                // calls permissionCheck, which opens the chooser with the same code once every
                // permission is granted. For example, if the camera is not granted on the first
                // tap, the request goes out and 1010 is kept for the chooser.
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1010);
                } else {
                    permissionCheck(1010);
                }

            }
        });
        btn_pan_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1012);
                } else {
                    permissionCheck(1012);
                }

            }
        });
        btn_address_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1013);
                } else {
                    permissionCheck(1013);
                }

            }
        });
        btn_address_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1014);
                } else {
                    permissionCheck(1014);
                }

            }
        });
        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1015);
                } else {
                    permissionCheck(1015);
                }

            }
        });
        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions()) {
                    ChooseGallerOrCamera(1016);
                } else {
                    permissionCheck(1016);
                }

            }
        });
        // The address type is never typed in; a tap opens the dialog, and only that dialog sets
        // mSelectedAddProof.
        edt_address_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddressProofLists();
            }
        });
        btn_kyc_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button serves both steps, chosen by its label. Before the label changes
                // it checks the form; after that it checks the photos and starts the uploads.
                if (btn_kyc_process.getText().toString().trim().equals("Upload")) {
                    if (isUploadSectionValid()) {
                        // The loader stays up across the whole upload chain. showKYCResponse hides it
                        // on each failure and on the final result.
                        mServiceCall.showLoader(CompleteKycActivity.this, false);
                        // Starts the chain: PAN front, then card front, card back, shop, profile
                        // photo, and finally the text details with flag "Details".
                        uploadKycImage(PANFPhoto, "PanFrontUpload");
                    }
                } else {
                    if (isValid()) {
                        // Hides the form and shows the photo section. The form values stay in
                        // their EditTexts and are read again when the final details request is
                        // built.
                        rl_from_layout.setVisibility(View.GONE);
                        sv_upload_layout.setVisibility(View.VISIBLE);
                        btn_kyc_process.setText("Upload");
                    }
                }
            }
        });
    }

    /**
     * Checks stop at the first failure. Text fields get an inline error and focus, while a missing
     * proof type gets a toast, since it has no field error of its own.
     */
    private boolean isValid() {
        if (edt_pan_no.getText().toString().trim().isEmpty()) {
            edt_pan_no.setError("Please enter PAN no");
            edt_pan_no.requestFocus();
            return false;
        }
        // Length is counted on the untrimmed text, so exactly 10 characters pass. "ABCDE1234F"
        // passes, while the same text with a trailing space counts 11 and fails.
        if (edt_pan_no.getText().toString().length() != 10) {
            edt_pan_no.setError("Please enter valid PAN no");
            edt_pan_no.requestFocus();
            return false;
        }
        if (mSelectedAddProof == null) {
            Toasty.warning(CompleteKycActivity.this, "Please select address proof").show();
            return false;
        }
        if (edt_address_no.getText().toString().trim().isEmpty()) {
            edt_address_no.setError("Please enter Card No");
            edt_address_no.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks the five paths the upload chain sends, in the order the chain sends them, so none is
     * null when the chain starts. The first missing one is reported by toast.
     */
    private boolean isUploadSectionValid() {
        if (PANFPhoto == null) {
            Toasty.warning(CompleteKycActivity.this, "Please browse PAN front photo").show();
            return false;
        }
        if (ADDAPhoto == null) {
            Toasty.warning(CompleteKycActivity.this, "Please browse Card front photo").show();
            return false;
        }
        if (ADDBPhoto == null) {
            Toasty.warning(CompleteKycActivity.this, "Please browse Card back photo").show();
            return false;
        }
        if (SHOPPhoto == null) {
            Toasty.warning(CompleteKycActivity.this, "Please browse Self photo").show();
            return false;
        }
        if (PROFILEPhoto == null) {
            Toasty.warning(CompleteKycActivity.this, "Please browse Profile photo").show();
            return false;
        }

        return true;
    }

    /*Common dialog for selecting the camera or gallery*/
    private void ChooseGallerOrCamera(final int id) {
        final CharSequence[] items = {"Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(CompleteKycActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    if (id == 1019) {
                        startCameraforVideo(id);
                    } else {
                        startCamera(id);
                    }

                } else if (items[item].equals("Choose from Gallery")) {
                    // Request code 1019 opens a video picker instead of an image picker.
                    if (id == 1019) {
                        startGalleryforVideo(id);
                    } else {
                        startGallery(id);
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*camera for picture*/
    private void startCamera(final int imageFor) {
        mSelectedMethod = "Camera";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, imageFor);
        }
    }

    private void startCameraforVideo(final int imageFor) {
        mSelectedMethod = "Camera";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, imageFor);
        }
    }

    /*from gallery*/
    private void startGallery(int imageFor) {
        mSelectedMethod = "Gallery";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), imageFor);
    }

    private void startGalleryforVideo(int imageFor) {
        mSelectedMethod = "Gallery";
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), imageFor);
    }

    /**
     * Asks for camera and storage through Dexter. The chooser opens only when the report shows all
     * three granted; a partial grant does nothing.
     */
    private void permissionCheck(final int imageFrom) {
        Dexter.withActivity(CompleteKycActivity.this)
                .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            ChooseGallerOrCamera(imageFrom);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Returns true only when all three permissions in the array are granted. Otherwise it requests
     * just the missing ones and returns false, so the caller falls back to permissionCheck.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(CompleteKycActivity.this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(CompleteKycActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the list and the dialog on every tap. All five items share id 1, so the label is
     * taken from mType by position i rather than by item id.
     */
    private void getAddressProofLists() {
        List<String> mType;
        searchListItems = new ArrayList<>();
        //Create a List of String
        mType = new ArrayList<>();
        // The trailing space in this label is kept as is, both in the field text and in
        // mSelectedAddProof.
        mType.add("Aadhaar Card ");
        mType.add("Voter Card");
        mType.add("Passport");
        mType.add("Driving License");
        mType.add("NRC Card");
        for (int i = 0; i < mType.size(); i++) {
            searchListItems.add(new SearchListItem(1, mType.get(i)));
        }
        searchableDialog = new SearchableDialog(CompleteKycActivity.this, searchListItems, "Address Proof");
        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int i, SearchListItem searchListItem) {
                // Writes the label to the visible field and to mSelectedAddProof together, so the
                // form and the value that gets sent stay the same.
                edt_address_type.setText("" + mType.get(i));
                mSelectedAddProof = mType.get(i);
                searchableDialog.dismiss();
            }
        });
        searchableDialog.show();
    }

    /**
     * Steps through the chain by flag: PanFrontUpload, then AddressProofFrontUpload,
     * AddressProofBackUpload, ShopUpload, ProfilePhoto and Details. Only a status equal to
     * "Success" moves forward, and a null status is handled like any other failure. A null
     * response does nothing.
     */
    @Override
    public void showKYCResponse(KYCInsertResponse mKycInsertResponse, String flag) {
        if (mKycInsertResponse != null) {
            switch (flag) {
                case "PanFrontUpload":
                    // On success the address card front goes next. The chain order comes only from
                    // these cases, not from the order in which the cases are written.
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        uploadKycImage(ADDAPhoto, "AddressProofFrontUpload");
                    } else {
                        // A failed step shows the server message and stops the chain; the later
                        // photos are not sent.
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                case "AddressProofFrontUpload":
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        uploadKycImage(ADDBPhoto, "AddressProofBackUpload");
                    } else {
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                case "AddressProofBackUpload":
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        uploadKycImage(SHOPPhoto, "ShopUpload");
                    } else {
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                // The profile photo is the last upload. On "Success" the text fields are sent next,
                // and their response returns here under "Details".
                case "ProfilePhoto":
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        // The details request is sent only after every photo step has succeeded.
                        // It uses the trimmed PAN and card numbers and the proof label exactly as
                        // picked.
                        mServiceCall.doKycInsertion(mSessionManager.getLoginData().getUserId(), mSessionManager.getLoginData().getLoginCode(),
                                edt_pan_no.getText().toString().trim(), mSelectedAddProof, edt_address_no.getText().toString().trim(), "Details");
                    } else {
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                case "ShopUpload":
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        uploadKycImage(PROFILEPhoto, "ProfilePhoto");
                    } else {
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                case "Details":
                    if (mKycInsertResponse.getmStatus() != null && mKycInsertResponse.getmStatus().equals("Success")) {
                        // Hides the loader before the success alert, since this is the last
                        // response in the chain.
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                        CustomAlert.showErrorAlert(CompleteKycActivity.this, "KYC", "KYC Success!", new IDialogListener() {
                            @Override
                            public void showDialogResult(boolean isClick) {
                                if (isClick) {
                                    // Result code 11001 is set only when the dialog reports a
                                    // click. The activity finishes either way.
                                    setResult(11001);
                                }
                                finish();

                            }
                        });
                    } else {
                        Toasty.error(CompleteKycActivity.this, mKycInsertResponse.getmStatusmsg()).show();
                        mServiceCall.showLoader(CompleteKycActivity.this, true);
                    }
                    break;
                // Flags this screen never sends are ignored.
                default:

                    break;
            }

        }
    }

    /**
     * Builds a multipart request. The file goes under the form name "FileUpload" as image/jpeg
     * with its own file name, and the user id, login code and flag go as text parts. The flag is
     * both sent to the server as the file-name part and handed back as the callback tag.
     */
    private void uploadKycImage(String path, String flag) {
        try {
            // An exception in this block, such as one from the session data or from building the
            // parts, is only printed. No request is sent, so showKYCResponse is not called for
            // this step.
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("FileUpload", file.getName(), requestFile);
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), mSessionManager.getLoginData().getUserId());
            RequestBody loginCode = RequestBody.create(MediaType.parse("text/plain"), mSessionManager.getLoginData().getLoginCode());
            RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), flag);
            mServiceCall.uploadKycFile(filePart, userId, loginCode, fileName, flag);
        } catch (Exception e) {
            System.out.println(e.getMessage());

        }

    }

    /**
     * Only RESULT_OK results are used. The request code picks which TextView and path field are
     * filled, and mSelectedMethod picks how the image is read from the Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
             /* PAN FRONT*/
            if (requestCode == 1010) {
                // Camera path: the thumbnail bitmap is saved to MediaStore through getImageUri,
                // then turned back into a file path with getRealPathFromURI.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap imageBitmap = (Bitmap) extras.get("data");
                        // The path is shown with a trailing space, and the field is then read back
                        // trimmed. For example, a path of "/x/a.jpg" is shown as "/x/a.jpg " and
                        // stored as "/x/a.jpg".
                        tv_pan_front_path.setText(getRealPathFromURI(getImageUri(this, imageBitmap)) + " ");
                        mSelectedMethod = "";
                        PANFPhoto = tv_pan_front_path.getText().toString().trim();
                    }

                } else {
                    // Gallery path: GetPath.getPath turns the content URI into a file path. A
                    // URISyntaxException leaves both the label and the field unchanged.
                    Uri returnUri = data.getData();
                    if (returnUri != null) {
                        try {
                            tv_pan_front_path.setText(GetPath.getPath(this, returnUri) + " ");
                            mSelectedMethod = "";
                            PANFPhoto = tv_pan_front_path.getText().toString().trim();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            /*END*/

            /*ADDRESS Front*/
            if (requestCode == 1013) {
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap imageBitmap = (Bitmap) extras.get("data");
                        tv_selected_add_path.setText(getRealPathFromURI(getImageUri(this, imageBitmap)) + " ");
                        mSelectedMethod = "";
                        ADDAPhoto = tv_selected_add_path.getText().toString().trim();
                    }

                } else {
                    // Same steps as the PAN front case, but the address card front result goes to
                    // ADDAPhoto.
                    Uri returnUri = data.getData();
                    if (returnUri != null) {
                        try {
                            tv_selected_add_path.setText(GetPath.getPath(this, returnUri) + " ");
                            mSelectedMethod = "";
                            ADDAPhoto = tv_selected_add_path.getText().toString().trim();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            /*END*/

            /*ADDRESS Back*/
            if (requestCode == 1014) {
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    if (data != null) {
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                        tv_selected_add_back_path.setText(getRealPathFromURI(getImageUri(this, imageBitmap)) + " ");
                        mSelectedMethod = "";
                        ADDBPhoto = tv_selected_add_back_path.getText().toString().trim();
                    }

                } else {
                    // The address card back result goes to ADDBPhoto in the same way.
                    Uri returnUri = data.getData();
                    if (returnUri != null) {
                        try {
                            tv_selected_add_back_path.setText(GetPath.getPath(this, returnUri) + " ");
                            mSelectedMethod = "";
                            ADDBPhoto = tv_selected_add_back_path.getText().toString().trim();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            /*END*/
            /*SHOP*/
            if (requestCode == 1015) {
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    if (data != null) {
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                        tv_shop_path.setText(getRealPathFromURI(getImageUri(this, imageBitmap)) + " ");
                        mSelectedMethod = "";
                        SHOPPhoto = tv_shop_path.getText().toString().trim();
                    }

                } else {
                    // The shop photo result goes to SHOPPhoto in the same way.
                    Uri returnUri = data.getData();
                    if (returnUri != null) {
                        try {
                            tv_shop_path.setText(GetPath.getPath(this, returnUri) + " ");
                            mSelectedMethod = "";
                            SHOPPhoto = tv_shop_path.getText().toString().trim();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            /*END*/
            /*PROFILE*/
            if (requestCode == 1016) {
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    if (data != null) {
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                        tv_profile_path.setText(getRealPathFromURI(getImageUri(this, imageBitmap)) + " ");
                        mSelectedMethod = "";
                        PROFILEPhoto = tv_profile_path.getText().toString().trim();
                    }

                } else {
                    // The profile photo result goes to PROFILEPhoto in the same way.
                    Uri returnUri = data.getData();
                    if (returnUri != null) {
                        try {
                            tv_profile_path.setText(GetPath.getPath(this, returnUri) + " ");
                            mSelectedMethod = "";
                            PROFILEPhoto = tv_profile_path.getText().toString().trim();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            /*END*/
        }
    }

    /**
     * Reads the DATA column from the first row of a query on the URI. It returns "" when there is
     * no ContentResolver or the query returns no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Scales the bitmap to a fixed 640x480, whatever its shape, and saves it to MediaStore. Adding
     * the current time in milliseconds to the title gives each save a different name. The returned
     * string is parsed into a Uri for getRealPathFromURI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        Bitmap outImage = Bitmap.createScaledBitmap(inImage, 640, 480, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), outImage, "Big9_KYC" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }

}
