/*
 * Feeds a RecyclerView of skins, where each row shows the skin's name and a WebView that draws a
 * spinning CSS model textured with the skin's install value. For non-premium users the constructor
 * interleaves placeholder entries that become native-ad rows. Tapping a row opens SkinsActivity
 * and may then show an interstitial from the network named in Settings.SELECT_ADS. The
 * constructor, getItemViewType, onBindViewHolder and the Filter all work on the static lists
 * webLists and mFilteredList, so every adapter instance shares them and the newest instance or
 * filter result wins. The Filter narrows rows by name and hands its result to the main thread,
 * which swaps it in.
 */
package com.zalsabex.mapswall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.zalsabex.mapswall.R;
import com.zalsabex.mapswall.SkinsActivity;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;
import com.zalsabex.mapswall.model.Skin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public class SkinAdapter extends RecyclerView.Adapter {
    private static final String TAG = SkinAdapter.class.getSimpleName();
    // View-type codes returned by getItemViewType and checked by onCreateViewHolder. A placeholder
    // row gets VIEW_ADS and every other row gets VIEW_ITEM.
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    public static String ulrgbr;
    public static String filter_guide;
    // webLists is the unfiltered source list as passed in, with no ad placeholders. mFilteredList
    // is what the RecyclerView actually shows, and every position the adapter receives indexes
    // into it. Both are static, so a second adapter replaces the lists seen by the first.
    public static ArrayList<Skin> webLists, mFilteredList;
    // Set to the tapped skin's name just before SkinsActivity starts, so it always holds the most
    // recently tapped row.
    public static String nameimg;
    public Context context;
    int adItemInterval = 3;


    // The lists argument is kept by reference, not copied, and premium users see it directly. Any
    // later change to it shows up in the adapter without a notify call.
    public SkinAdapter(ArrayList<Skin> lists, Context context) {
        webLists = lists;
        this.context = context;
        if (RemoveAds.isPremiumUser(context)){
            mFilteredList = webLists;
        } else {
            // Insert an ad placeholder at every INTERVAL_NATIVE_SKIN-th position
            ArrayList<Skin> ads = new ArrayList<>(lists);
            // The loop walks from the end toward index 1 so that each insertion shifts only
            // entries the loop has already passed. With 7 skins and an interval of 3, i=6 inserts
            // before s6 and i=3 inserts before s3, giving s0 s1 s2 AD s3 s4 s5 AD s6. Because i
            // stops at 1, the first row is never an ad. An interval of 0 would throw
            // ArithmeticException here.
            for (int i = ads.size() - 1; i > 0; i--) {
                if (i % Settings.INTERVAL_NATIVE_SKIN == 0) {
                    // The placeholder uses the name "is_ad", which isAdPosition later detects. A
                    // real skin with that exact name would also be shown as an ad row.
                    ads.add(i, new Skin(i, "is_ad", "is_ad"));
                }
            }
            mFilteredList = ads;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? VIEW_ADS : VIEW_ITEM;
    }

    // A row is an ad solely because its name equals "is_ad", so the check works on any list,
    // padded or filtered.
    private boolean isAdPosition(int position) {
        return mFilteredList.get(position).getName_skin().equals("is_ad");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_skin, viewGroup, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_ADS) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_ad, viewGroup, false);
            return new AdViewHolder(view);
        } else {
            // getItemViewType only returns VIEW_ITEM or VIEW_ADS, so this progress-bar layout
            // serves any other view-type code.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_progressbar, viewGroup, false);
            return new ProgressViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ViewHolder) {
            final Skin skin = mFilteredList.get(position);
            // Every occurrence of ".png" is removed, not just a suffix: "steve.png" becomes
            // "steve".
            final String title = skin.getName_skin().replace(".png", "");

            ViewHolder vh = (ViewHolder) holder;
            vh.txt_title.setText(title);
            try {
                // Percent-encode characters that could break out of the CSS url('...') value
                String install = String.valueOf(mFilteredList.get(position).getInstall())
                        .replace("\\", "%5C")
                        .replace("'", "%27")
                        .replace("\"", "%22")
                        .replace("<", "%3C")
                        .replace(">", "%3E");
                // The page loads an external stylesheet whose classes turn the nested divs into
                // model faces. The inline style in the body then paints every element under
                // #skin-viewer with the install image, so the div structure must match the classes
                // that stylesheet expects.
                String html = "<!doctype html>" +
                        "<html>" +
                        "<head>" +
                        "<meta charset=\"utf-8\">" +
                        "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>" +
                        "<meta name=\"author\" content=\"Alex Sample\">" +
                        "<meta name=\"viewport\" content=\"width=200, height=150, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                        "<link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\">" +
                        "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">" +
                        "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>" +
                        "<script>hljs.initHighlightingOnLoad();</script>" +
                        "<style>" +
                        "body { max-width: 200px;margin: 0 auto;}" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        "<style>#skin-viewer *{ background-image: url('"+install+"'); }</style>" +
                        "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">" +
                        "<div class=\"player\">" +
                        "<div class=\"head\" >" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "<div class=\"body\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "<div class=\"left-arm\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "<div class=\"right-arm\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "<div class=\"left-leg\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "<div class=\"right-leg\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "<div class=\"accessory\">" +
                        "<div class=\"top\"></div>" +
                        "<div class=\"left\"></div>" +
                        "<div class=\"front\"></div>" +
                        "<div class=\"right\"></div>" +
                        "<div class=\"back\"></div>" +
                        "<div class=\"bottom\"></div>" +
                        "</div>" +
                        "</div>" +
                        "</div>" +
                        "</div>" +
                        "</body>" +
                        "</html>";
                // loadData treats its input as percent-encoded. URLEncoder writes spaces as '+',
                // which would otherwise stay literal, so each '+' is turned into %20; for example
                // "a b" becomes "a+b" and then "a%20b". A real '+' in the page was already encoded
                // as %2B, so only spaces are affected.
                vh.skinViewer.loadData(URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("webview", "", e);
            }


            vh.cd_klik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nameimg is written before startActivity so that it already holds this skin
                    // when the new screen starts.
                    nameimg = skin.getName_skin();
                    Intent intent = new Intent(context, SkinsActivity.class);
                    // position is the adapter position in mFilteredList, captured when the row was
                    // bound. It counts any ad placeholders above the row and reflects the current
                    // filter.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // The interstitial is requested after the new activity has been started, and
                    // only for non-premium users. Each case casts context to Activity, so the
                    // adapter must be built with an Activity context.
                    if (!RemoveAds.isPremiumUser(context)) {
                        // Each value of SELECT_ADS maps to one AliendroidIntertitial call that
                        // receives the main and backup unit IDs and INTERVAL. Paired values such
                        // as "APPLOVIN-M" and "APPLOVIN-M-NB" share one call, and an unmatched
                        // value shows nothing.
                        switch (Settings.SELECT_ADS) {
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                        Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL,
                                        Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2,
                                        Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);
                                break;
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "APPLOVIN-M":
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "APPLOVIN-D":
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub((Activity) context, Settings.SELECT_BACKUP_ADS,
                                        Settings.MAIN_ADS_INTERTITIAL,
                                        Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } else if (holder instanceof AdViewHolder) {
            // A native ad is requested into this layout each time the row is bound, including when
            // a recycled holder is bound again.
            RelativeLayout relativeLayout = ((AdViewHolder) holder).relativeLayout;
            if (!RemoveAds.isPremiumUser(context)) {
                // Only three SELECT_ADS values load a native ad here. Any other value leaves the
                // placeholder row empty.
                switch (Settings.SELECT_ADS) {
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        AliendroidNative.SmallNativeMaxRectangle((Activity) context, relativeLayout,
                                Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_NATIVES,
                                Settings.BACKUP_ADS_NATIVES);
                        break;
                    case "FACEBOOK":
                        AliendroidNative.SmallNativeFanRectangle((Activity) context, relativeLayout,
                                Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_NATIVES,
                                Settings.BACKUP_ADS_NATIVES);
                        break;
                    case "ADMOB":
                        AliendroidNative.SmallNativeAdmobRectangle((Activity) context, relativeLayout,
                                Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_NATIVES,
                                Settings.BACKUP_ADS_NATIVES,
                                Settings.HIGH_PAYING_KEYWORD1,
                                Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4,
                                Settings.HIGH_PAYING_KEYWORD5);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 if mFilteredList has not been assigned yet.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    // A new Filter is created on each call. Callers run it through filter(query), which calls
    // performFiltering on a background thread and then publishResults on the main thread.
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns webLists itself. Since webLists holds no placeholders,
                // any filter result, including the one for an empty query, contains no ad rows.
                if (charString.isEmpty()) {
                    filterResults.values = webLists;
                } else {
                    ArrayList<Skin> filteredList = new ArrayList<>();
                    for (Skin skin : webLists) {
                        // Matching is a case-insensitive substring test in the default locale, so
                        // the query "st" matches "Steve.png". The list is rebuilt from webLists
                        // each time, so a new query never builds on the previous result.
                        if (skin.getName_skin().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(skin);
                        }
                    }

                    // Runs on the filter's worker thread, so only publishResults, on the main
                    // thread, assigns mFilteredList.
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This cast is unchecked. It holds because performFiltering only ever stores an
                // ArrayList<Skin> in values.
                mFilteredList = (ArrayList<Skin>) filterResults.values;
                // notifyDataSetChanged rebinds every visible row, so each row's WebView reloads
                // its page and each ad row requests a new native ad.
                notifyDataSetChanged();
            }
        };
    }

    // Inflates layout_progressbar and looks up its progress bar without keeping a reference, so
    // the holder carries no state.
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private ProgressViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    // Holds one skin row. Its WebView is set up once here and then reused for each skin that
    // onBindViewHolder loads into it.
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;
        public RelativeLayout cd_klik;
        public WebView skinViewer;

        @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
        public ViewHolder(View view) {
            super(view);
            skinViewer = view.findViewById(R.id.imageView);
            WebSettings webViewSettings = skinViewer.getSettings();
            // JavaScript must be on for the page's script tags to run; with it off, the
            // highlighting call in the page would not execute.
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Wide viewport plus overview mode make the WebView honor the page's viewport meta
            // width and zoom out so the page fits the view's width. setInitialScale(50) then
            // starts the page at 50 percent.
            webViewSettings.setUseWideViewPort(true);
            webViewSettings.setLoadWithOverviewMode(true);
            skinViewer.setInitialScale(50);
            CookieManager cookieManager = CookieManager.getInstance();
            // This lets the page's externally loaded resources set third-party cookies inside this
            // WebView.
            cookieManager.setAcceptThirdPartyCookies(skinViewer, true);
            // A transparent background lets the row background show behind the model.
            skinViewer.setBackgroundColor(Color.TRANSPARENT);
            webViewSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            txt_title = view.findViewById(R.id.txt_title);
            // cd_klik2 is the clickable container that onBindViewHolder gives the listener to open
            // SkinsActivity.
            cd_klik = view.findViewById(R.id.cd_klik2);
        }
    }
}
