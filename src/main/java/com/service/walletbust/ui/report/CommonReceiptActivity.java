/*
 * Shows a transaction receipt built from a list of strings passed in the launching intent. It
 * stamps the receipt with the current date and time and lets the user download or share an image
 * of it. onCreate reads the list before initViews binds and fills the views, so the data is in
 * place when the views are filled. Download and share both capture the parent layout as a bitmap
 * and send it through the storage permission request to FileUtil; the only difference between them
 * is the share flag.
 */
package com.service.walletbust.ui.report;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.service.walletbust.R;
import com.service.walletbust.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CommonReceiptActivity extends AppCompatActivity {

    /**
     * Receipt fields by position, read from the "Data" extra: 0 is the type, 1 the status, 2 the
     * amount, 3 the text for the operator view, 4 the customer number and 5 the bank response.
     */
    private ArrayList<String> mRecipeData;
    private ImageView mBackBtn, mStatusIcon;
    private TextView mDate, mType, mReferenceNo, mStatus, mShare, mDownload, mCustomerNo,
            mTxnAmount, mLabelRemarks, mLabelCustomer, mLabelTxtType, mLabelTxtId, mLabelTxtStatus, mLabelTxtAmount, mAccountNo,
            mServices, mIFSCCode, mAccountNoLabel, mOperatorName, mBankResponse, mBCName, mBCLocation;
    private CardView mHelp;
    private LinearLayout mParentLayout, mAccountLayout, mStatusLayout, mIFSCLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_reciept);
        // This is null when the launching intent carries no "Data" extra, and initViews then
        // leaves the receipt fields unfilled.
        mRecipeData = getIntent().getStringArrayListExtra("Data");
        initViews();
    }

    private void initViews() {
        mDate = findViewById(R.id.tv_aeps_report_date);
        mType = findViewById(R.id.tv_aeps_report_type);
        mReferenceNo = findViewById(R.id.tv_aeps_report_reference_no);
        mStatus = findViewById(R.id.tv_aeps_report_trasaction_status);
        mStatusIcon = findViewById(R.id.tv_aeps_report_status_icon);
        mHelp = findViewById(R.id.tv_aeps_report_needHelp);
        mDownload = findViewById(R.id.txt_download);
        mShare = findViewById(R.id.txt_share);
        mParentLayout = findViewById(R.id.mainLayout);
        mBackBtn = findViewById(R.id.img_back);
        mCustomerNo = findViewById(R.id.tv_aeps_report_customer_no);
        mTxnAmount = findViewById(R.id.tv_aeps_report_trasaction_amount);
        mLabelCustomer = findViewById(R.id.label_customer);
        mLabelTxtType = findViewById(R.id.label_txt_type);
        mLabelTxtId = findViewById(R.id.label_txt_id);
        mLabelTxtStatus = findViewById(R.id.label_status);
        mLabelTxtAmount = findViewById(R.id.label_txt_amount);
        mAccountLayout = findViewById(R.id.layout_acount);
        mAccountNo = findViewById(R.id.tv_aeps_report_trasaction_account);
        mStatusLayout = findViewById(R.id.layout_status);
        mIFSCLayout = findViewById(R.id.layout_ifsc);
        mIFSCCode = findViewById(R.id.tv_aeps_report_ifsc);
        mAccountNoLabel = findViewById(R.id.label_txt_acount);
        mOperatorName = findViewById(R.id.tv_aeps_report_aadhar);
        mBankResponse = findViewById(R.id.tv_aeps_report_bank_response);

        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The date and time come from the device clock when the screen opens, not from the
        // transaction data. The text reads "Date :" with the yyyy-MM-dd day, then a newline, then
        // "Time:" with a 12-hour clock and an AM/PM marker.
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = simpleDateFormat.format(new Date());

        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        String currentDateTimeString = sdf.format(d);
        mDate.setText("Date :" + date + "\n" + "Time:" + currentDateTimeString);
        // A non-empty list is read up to index 5, so the caller must send at least six entries.
        if (mRecipeData != null && mRecipeData.size() != 0) {
            mType.setText("" + mRecipeData.get(0));
            mStatus.setText("" + mRecipeData.get(1));
            mTxnAmount.setText("" + mRecipeData.get(2));
            mOperatorName.setText("" + mRecipeData.get(3));
            mCustomerNo.setText("" + mRecipeData.get(4));
            mBankResponse.setText("" + mRecipeData.get(5));
            // Status must match exactly, case included. Any other value, such as "Pending", keeps
            // the icon set in the layout.
            if (mRecipeData.get(1).equals("Success")) {
                mStatusIcon.setImageResource(R.drawable.ic_tick);
            } else if (mRecipeData.get(1).equals("Error") || mRecipeData.get(1).equals("Failed")) {
                mStatusIcon.setImageResource(R.drawable.ic_cross);
            } else if (mRecipeData.get(1).equals("On process")) {
                mStatusIcon.setImageResource(R.drawable.ic_pending);
            }
        }
        // The prefix plus the current epoch milliseconds gives each saved image its own name on
        // every click.
        mDownload.setOnClickListener(v -> {
            Bitmap mainBitmap = takeScreenshotForView(mParentLayout);
            requestPermissionAndSave(mainBitmap, "OWN_TXN_" + System.currentTimeMillis(), false);
        });

        mShare.setOnClickListener(v -> {
            Bitmap mainBitmap = takeScreenshotForView(mParentLayout);
            requestPermissionAndSave(mainBitmap, "OWN_TXN_" + System.currentTimeMillis(), true);
        });
    }

    /**
     * Asks for write access to external storage through Dexter. The bitmap is saved only when
     * access is granted, and tid and isShare are passed on unchanged to FileUtil.
     */
    private void requestPermissionAndSave(Bitmap bitmap, String tid, boolean isShare) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (bitmap != null)
                            FileUtil.getInstance().saveImage(CommonReceiptActivity.this, bitmap, tid, isShare);
                        else
                            Toast.makeText(CommonReceiptActivity.this, "Try After Sometime", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial that can still be asked again shows nothing. Only a permanent
                        // denial tells the user to use the settings screen.
                        if (response.isPermanentlyDenied()) {
                            Toast.makeText(CommonReceiptActivity.this, getString(R.string.settings_message), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear without
                        // showing a custom rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Measures the view with EXACTLY specs at its current width and height, then lays it out at
     * its own position. This makes the drawing cache match the size the view has on screen.
     */
    public Bitmap takeScreenshotForView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The cached image is copied into a new bitmap before the cache is turned off, because
        // disabling the cache can release the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
