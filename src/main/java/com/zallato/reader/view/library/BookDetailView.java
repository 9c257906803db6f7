/*
 * Shows one store book's details and starts its download. The constructor inflates the layout,
 * starts a product-info thread and registers a library listener with ModelManager. The helper
 * listeners, handlers and tasks are each built with this view and reach back into its
 * package-private fields and methods. A download request goes through checkNetworkBeforeDownload.
 * On wifi it starts at once, on mobile it waits for a confirm dialog, and otherwise a no-network
 * dialog is shown. startDownload then hands a new Book to ModelManager, and library updates drive
 * updateButtonState until state 6, when the listener is removed. release unregisters the listener
 * and drops the view's bitmaps and references.
 */
package com.zallato.reader.view.library;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallato.reader.Dimens;
import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.LibraryObserver;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.NetworkStatus;
import com.zallato.reader.infrastructure.service.responses.ProductServiceResponse;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.ImageIds;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.util.ImageRegionTouchListener;
import com.zallato.reader.util.ProductThumbnail;
import com.zallato.reader.view.library.common.QPCustomScrollView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Built only from code through its three-argument constructor; with no (Context, AttributeSet)
 * constructor it cannot be inflated from XML.
 */
@SuppressLint({"HandlerLeak", "ViewConstructor"})
public class BookDetailView extends LinearLayout {
    User user;
    int bookServerId;
    Context context;
    Book book;
	private boolean hasPreviewLayout;
    private static final int REQUEST_CODE_ONE = 1000;
    private static final int REQUEST_CODE_TWO = 1001;
    private static final int REQUEST_CODE_THREE = 1002;
    private static final int REQUEST_CODE_FOUR = 1003;
    private static final int REQUEST_CODE_FIVE = 1004;
    private Bitmap previewBitmap;
    boolean autoRefresh = true;
    ResultCallback callback;
    private LayoutInflater inflater;
    private View rootView;
    ImageView thumbnail;
    TextView nameView;
    TextView timeView;
    TextView sizeView;
    TextView descView;
    TextView authorView;
    Button operationButton;
    private Button previewButton;
    private Button backButton;
    private LinearLayout previewLayout;
    private QPCustomScrollView textScrollView; 
    private ScrollView parentScrollView;

    // Each helper below receives this view so it can read and change the package-private fields
    // and call the package-private methods.
    View.OnClickListener clickListener = new BookDetailsClickListener(this);
    // When true, startDownload copies the product thumbnail before queuing the book; release
    // resets it to false.
    boolean needThumbnail;
    AsyncImageLoader imageLoader;
    // Null until assigned from outside this class; startDownload and showPreviews do nothing while
    // it is null, and release sets it back to null.
    Product product;
    ProductServiceResponse productResponse;
    Handler handler = new ProductInfoHandler(this);
    View.OnClickListener detailClickListener = new PreviewClickListener(this);
    LibraryObserver downloadListener = new BookSyncListener(this);
    BitmapCallback imageCallback = new ImageLoadCallback(this);
    Handler updateHandler = new AlipayResultHandler(this);
    ImageRegionTouchListener touchListener;
    com.alipay.android.app.a.f payHelper;

    // context must be a BaseActivity, because initViews casts it to show a dialog; any other
    // Context throws ClassCastException.
    public BookDetailView(Context context, int bookServerId, ResultCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.bookServerId = bookServerId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        user = User.getInstance();
        initViews();
    }

    // Shows dialog 0 before anything else, then wires the views, starts the product fetch and
    // registers the library listener.
    private void initViews() {
        ((BaseActivity) context).showDialog(0);
        this.setBackgroundColor(0xFFEDEDEF);

        rootView = inflater.inflate(LayoutIds.book_details, this);
        thumbnail = (ImageView) rootView.findViewById(ViewIds.book_details_thumbnail);
        nameView = (TextView) rootView.findViewById(ViewIds.book_details_name_content);
        timeView = (TextView) rootView.findViewById(ViewIds.book_details_time_content);
        sizeView = (TextView) rootView.findViewById(ViewIds.book_details_size_content);
        descView = (TextView) rootView.findViewById(ViewIds.book_details_desc_content);
        authorView = (TextView) rootView.findViewById(ViewIds.book_details_author_content);
        operationButton = (Button) rootView.findViewById(ViewIds.book_details_opertion_btn);
        previewButton = (Button) rootView.findViewById(ViewIds.book_details_preview_btn);
        backButton = (Button) rootView.findViewById(ViewIds.book_details_back_btn);
        previewLayout = (LinearLayout) rootView.findViewById(ViewIds.preview_layout);
        textScrollView = (QPCustomScrollView) rootView.findViewById(ViewIds.book_detail_text_scroll);
        parentScrollView = (ScrollView) rootView.findViewById(ViewIds.book_detail_parent_scroll);
        // The custom text scroller is handed the outer ScrollView through its parentView field.
        textScrollView.parentView = parentScrollView;
        // Only layouts that contain preview_layout show previews inline, so the separate preview
        // button is hidden in that case and shown otherwise; hasPreviewLayout also gates
        // showPreviews.
        if (previewLayout != null) {
            hasPreviewLayout = true;
            previewButton.setVisibility(View.GONE);
        } else {
            hasPreviewLayout = false;
            previewButton.setVisibility(View.VISIBLE);
        }

        // initialize image loader
        imageLoader = new AsyncImageLoader(imageCallback);

        // load product details
        loadProductDetail();

        // register callback
        ModelManager.getInstance().register(downloadListener);

        // The operation, back and preview buttons share one listener instance.
        operationButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        previewButton.setOnClickListener(clickListener);
    }

    /**
     * 将文件大小（字节）格式化为 MB
     */
    String formatFileSize(String fileSize) {
        // Null or empty input gives 0.00; otherwise bytes are divided by 1024 twice, e.g.
        // "1572864" becomes 1.5 and formats as "1.50" followed by the unit string. Non-numeric
        // input makes Float.parseFloat throw NumberFormatException, which is not caught here.
        float size = 0.0f;
        if (fileSize != null && !fileSize.isEmpty()) {
            size = Float.parseFloat(fileSize) / 1024 / 1024;
        }
        String unit = context.getResources().getString(StringIds.downloadUnits);
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, so 0.004 MB
        // prints as 0.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        float fsize = size;
        String s = df.format(fsize);
        return s + unit;
    }

    // The network type is matched against the exact strings wifi and mobile, and any other value
    // leads to the no-network dialog. On mobile the download waits for the user's choice in the
    // dialog.
    final void checkNetworkBeforeDownload() {
        NetworkStatus status = NetworkStatus.getInstance();
        String type = status.getNetworkType(context);
        if (type.equals("wifi")) {
            startDownload();
        } else if (type.equals("mobile")) {
            new AlertDialog.Builder(context)
                    .setTitle(StringIds.warning)
                    .setMessage(StringIds.warning_msg)
                    .setPositiveButton(StringIds.str_continue,
                            new ConfirmDialogListener(this))
                    .setNegativeButton(StringIds.cancel,
                            new CancelDialogListener(this))
                    .create().show();
        } else {
            showNoNetworkDialog();
        }
    }

    final void showNoNetworkDialog() {
        new AlertDialog.Builder(context)
                .setTitle(StringIds.warning)
                .setMessage(StringIds.no_network_msg)
                .setPositiveButton(StringIds.ok, new DialogCancelListener(this))
                .create().show();
    }

    private void loadProductDetail() {
        ProductInfoThread thread = new ProductInfoThread(this);
        thread.start();
    }

    // Does nothing when product is null, which is also the case after release.
    final void startDownload() {
        if (product != null) {
            if (needThumbnail) {
                ProductThumbnail.copyThumbnail(
                        0, product.getThumbnail(), product.getProductID());
            }

            Book book = new Book();
            // use the product id as server id when present
            if (product.getProductID() != null) {
                // The product ID must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException; the constructor's bookServerId is used only when the ID
                // is null.
                book.setBookServerId(Integer.parseInt(product.getProductID()));
            } else {
                book.setBookServerId(bookServerId);
            }
            book.setBookName(product.getTitle());
            // Every new book gets type 1 and download state 1; in updateButtonState, state 1 shows
            // downloading and makes the button unclickable.
            book.setBookType(1);
            book.setBookAuthor("");
            book.setBookDes(product.getDescription());
            book.setDownloadState(1);
            book.setTotalSize(product.getDownloadSize());

            ModelManager manager = ModelManager.getInstance();
            // The account id is handed to setAccountId before the book is added.
            manager.setAccountId(User.getInstance().getAccount_id());
            manager.addBook(book);
        }
    }

    // Maps a download state to the operation button. State 1 shows downloading and makes the
    // button unclickable, and states 2, 3 and 5 only change the text. State 6 shows open, makes
    // the button clickable again, stops library updates and moves the thumbnail for the product's
    // ID. Other states leave the button unchanged.
    void updateButtonState(Book book) {
        switch (book.getDownloadState()) {
        case 1:
            operationButton.setText(context.getResources().getString(StringIds.downloading));
            operationButton.setClickable(false);
            break;
        case 2:
        case 3:
            operationButton.setText(context.getResources().getString(StringIds.downloading));
            break;
        case 5:
            operationButton.setText(context.getResources().getString(StringIds.downloading));
            break;
        case 6:
            operationButton.setText(context.getResources().getString(StringIds.open));
            operationButton.setClickable(true);
            // After this no further library updates reach the view, so state 6 is the last one
            // handled.
            ModelManager.getInstance().unregister(downloadListener);
            ProductThumbnail.moveThumbnail(product.getProductID());
            break;
        default:
            break;
        }
    }

    // Does nothing unless product is set, the layout has preview_layout and the product has a
    // preview list; each call appends one ImageView per preview.
    final void showPreviews() {
        if (product != null && hasPreviewLayout) {
            List<ImageIds> previews = product.getPreviews();
            if (previews != null) {
                int previewCount = previews.size();
                // 获取预览图的宽度高度
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the default image's width and height without
                // building a bitmap, and those proportions size every preview slot.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), Drawables.priview_default_image_pad, options);
                int originWidth = options.outWidth;
                int originHeight = options.outHeight;
                // 预览图间的间距
                int space = (int) context.getResources().getDimension(Dimens.store_book_detail_preview_space);

                // 设置预览图
                for (int i = 0; i < previewCount; i++) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = buildPreviewParams(originWidth, originHeight, imageView);
                    // Only multi-preview rows get margins. The first gets a right margin, the last
                    // a left one and the others both, so neighbours sit 2 × space apart and the
                    // outer edges have none. For example, three previews give right, left+right
                    // and left. A single preview gets no margin.
                    if (previewCount > 1) {
                        if (i == 0) {
                            params.rightMargin = space;
                        } else if (i == previewCount - 1) {
                            params.leftMargin = space;
                        } else {
                            params.leftMargin = space;
                            params.rightMargin = space;
                        }
                    }
                    imageView.setLayoutParams(params);
                    // The default drawable is shown first, then the preview ID and the view go to
                    // imageLoader; the view's position is kept as its tag.
                    imageView.setImageResource(Drawables.priview_default_image_pad);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setTag(i);
                    imageLoader.loadImage(previews.get(i).getId(), imageView);
                    previewLayout.addView(imageView);
                }
            }
        }
    }
    
    /**
     * 构建预览图布局参数
     * @param originWidth 宽度
     * @param originHeight 高度
     * @param imageView 显示预览图的ImageView
     */
     final LinearLayout.LayoutParams buildPreviewParams(int originWidth,
			int originHeight, ImageView imageView) {
		// Height comes from a dimension resource, and width is scaled to keep the source aspect
		// ratio. With a 300 px height and a 200 x 400 source, width is (300 / 400) * 200 = 150.
		float height = context.getResources().getDimension(
				Dimens.book_details_priview_height);
		int width = (int) ((height / originHeight) * originWidth);
		LinearLayout.LayoutParams params = null;
		// A freshly created ImageView has no layout params, so showPreviews always gets new ones;
		// existing params are reused and must be LinearLayout.LayoutParams or the cast throws.
		if (imageView.getLayoutParams() == null) {
			params = new LinearLayout.LayoutParams(width, (int) height);
		} else {
			params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			params.width = width;
			params.height = (int) height;
		}
		return params;
	}

    // Shows dialog 1 and runs the check task with params on a new thread, so the UI thread is not
    // held.
    final void startLoading(String params) {
        ((BaseActivity) context).showDialog(1);
        new Thread(new CheckAlipayInfoTask(this, params)).start();
    }

    // Shows dialog 0, the same one initViews uses, and fetches product info again on a new thread.
    final void refreshProduct() {
        ((BaseActivity) context).showDialog(0);
        new Thread(new AlipayInfoTask(this)).start();
    }

    public void onShow() {}

    // Recycles previewBitmap only if it is not already recycled, and detaches bitmaps from the
    // thumbnail and the preview views. It drops product and payHelper before removing all
    // children. Afterwards startDownload and showPreviews do nothing, since product is null.
    public void release() {
        ModelManager.getInstance().unregister(downloadListener);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }

        if (thumbnail != null) {
            thumbnail.setImageBitmap(null);
        }
        needThumbnail = false;
        if (previewLayout != null) {
            // Every child of previewLayout is cast to ImageView, which holds as long as only
            // showPreviews adds children.
            for (int i = 0; i < previewLayout.getChildCount(); i++) {
                ((ImageView) previewLayout.getChildAt(i)).setImageBitmap(null);
            }
        }
        product = null;
        payHelper = null;
        this.removeAllViews();
        // System.gc only asks the VM to collect garbage; it does not force a collection.
        System.gc();
    }
}
