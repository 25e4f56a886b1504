/*
 * Shows a user's lottery result as stacked sections in the lotterycard_container layout: one prize
 * grid when the result has award cards, then one grid per postcard package, with a notice first
 * when there are no award cards and every postcard count is zero. Each grid starts with empty
 * placeholder cells. A chain of background tasks then fills the cells one card at a time, fetching
 * the compressed image before a cell gets its data. The result is fetched in onCreate, and on
 * later resumes it is fetched again only to mark newly applied prizes in the grid held in
 * awardAdapter.
 */
package com.vallenix.android.uni.lotterycard;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ApiException;
import unnamed.HostConfig;
import unnamed.ImageManager;
import unnamed.LotteryResultCall;
import unnamed.PostcardGridAdapter;
import unnamed.RequestFailedException;

public class PostcardDisplayActivity extends BaseActivity {

    /**
     * Prize grid adapter, set only by showLotteryResult when the result has award cards and left
     * null otherwise; onResume changes its items in place.
     */
    PostcardGridAdapter awardAdapter;
    /**
     * False until the first onResume finishes, so the resume that directly follows onCreate does
     * not fetch the result a second time.
     */
    private boolean hasResumed = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.lotterycard_activity_display;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loads the lottery result and shows it
        new LotteryResultCall() {

            @Override
            protected final void onSuccess(Object o) {
                // The call hands back an untyped object, which is cast to LotteryResult and passed
                // to super.onSuccess before the screen is built from it.
                LotteryResult result = (LotteryResult) o;
                super.onSuccess(result);
                showLotteryResult(result);
            }
        }.call(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Only later resumes, such as coming back to this screen, refetch; the first is skipped
        // because onCreate has already started a fetch.
        if (hasResumed) {
            new LotteryResultCall() {
                
                @Override
                protected final void onSuccess(Object o) {
                    LotteryResult result = (LotteryResult) o;
                    super.onSuccess(result);
                    
                    AwardCard[] awardCards = result.getAwardCards();
                    
                    // Items are matched to award cards by position, so the update runs only when a
                    // prize grid exists and its count equals the new number of cards; otherwise
                    // nothing changes.
                    if (awardAdapter != null && awardAdapter.getCount() == awardCards.length) {
                        // Every applied card is marked, then the grid is redrawn once.
                        for (int i = 0; i < awardCards.length; ++i) {
                            if (!awardCards[i].isApplied()) {
                                continue;
                            }
                            ((HashMap<String, Object>)awardAdapter.getItem(i)).put("applied", true);
                        }
                        awardAdapter.notifyDataSetChanged();
                    }
                }
                
            }.call(this);
        }
        
        // Set after the check so that only the first call skips the refetch.
        hasResumed = true;
    }
    

    /**
     * Loads the card at index and, when it is done, calls itself with index + 1, so cards load one
     * after another in array order; with three cards, tasks run for 0, 1 and 2, and the call with
     * 3 does nothing.
     */
    private void loadAwardCards(final int index, final AwardCard[] awardCards, 
            final PostcardDisplayGridView postcardDisplayGridView, final PostcardGridAdapter awardAdapter) {
        if (index < awardCards.length) {
            new AsyncTask<Void, Void, Map<String, Object>>() {

                @Override
                protected Map<String, Object> doInBackground(Void... params) {
                    // Both image URLs come from the card's image id, but only the compressed one
                    // is fetched here.
                    String imageURL = HostConfig.getImageUrl(awardCards[index].getImageId());
                    String imageCompressedURL 
                            = HostConfig.getCompressedImageUrl(awardCards[index].getImageId());
                    int id = awardCards[index].getId();
                    boolean applied = awardCards[index].isApplied();
                    String url = awardCards[index].getApplyUrl();

                    Map<String, Object> item = new HashMap<String, Object>();
                    try {
                        // The cell gets data only when the compressed image fetch returns
                        // non-null; on a null result or a caught exception the map stays empty and
                        // the cell stays blank, but the chain still goes on.
                        if (ImageManager.getInstance().fetchImage(imageCompressedURL, false) != null) {
                            item.put("lottery_card_type", 2);
                            item.put("lottery_card_award_id", id);
                            item.put("applied", applied);
                            // The apply URL is passed through AppUtils.resolveUrl before it is
                            // stored.
                            item.put("url", AppUtils.resolveUrl(url));
                            
                            item.put("image_url", imageURL);
                            item.put("image_compressed_url", 
                                    imageCompressedURL);
                        }
                    } catch (ApiException e) {
                        AppUtils.logError("error: ", e);
                    } catch (RequestFailedException e) {
                        AppUtils.logError("error: ", e);
                    }
                    return item;
                }

                @Override
                protected void onPostExecute(
                        Map<String, Object> item) {
                    // Runs on the main thread: the placeholder at index is replaced and the
                    // adapter is set again so the grid redraws before the next card starts.
                    awardAdapter.setItem(item, index);
                    postcardDisplayGridView.setAdapter(awardAdapter);
                    
                    loadAwardCards(index + 1, awardCards, postcardDisplayGridView, 
                            awardAdapter);
                }
            }.execute();
        }
    }
    
    /**
     * Same one-at-a-time chain as loadAwardCards, over one package's postcard list, with cells of
     * type 1 that carry the card count instead of the applied flag and apply URL.
     */
    private void loadPostCards(final int index, final List<PostCard> postCards, 
            final PostcardDisplayGridView postcardDisplayGridView, final PostcardGridAdapter awardAdapter) {
        if (index < postCards.size()) {
            new AsyncTask<Void, Void, Map<String, Object>>() {

                @Override
                protected Map<String, Object> doInBackground(Void... params) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    try {
                        String imageURL = HostConfig.getImageUrl(postCards.get(index).getImageId());
                        String imageCompressedURL 
                                = HostConfig.getCompressedImageUrl(postCards.get(index).getImageId());
                        int id = postCards.get(index).getId();
                        int count = postCards.get(index).getCount();

                        // As with award cards, an empty map is stored when the image fetch returns
                        // null or throws.
                        if (ImageManager.getInstance().fetchImage(imageCompressedURL, false) != null) {
                            item.put("lottery_card_type", 1);
                            item.put("lottery_card_award_id", id);
                            item.put("count", count);

                            item.put("image_url", imageURL);
                            item.put("image_compressed_url", 
                                    imageCompressedURL);
                        }
                    } catch (ApiException e) {
                        AppUtils.logError("error: ", e);
                    } catch (RequestFailedException e) {
                        AppUtils.logError("error: ", e);
                    }
                    return item;
                }

                @Override
                protected void onPostExecute(
                        Map<String, Object> item) {
                    awardAdapter.setItem(item, index);
                    postcardDisplayGridView.setAdapter(awardAdapter);
                    
                    loadPostCards(index + 1, postCards, postcardDisplayGridView, 
                            awardAdapter);
                }
            }.execute();
        }
    }

    /**
     * Adds sections to the container in a fixed order: the prize section if there is one, then the
     * no-postcard notice if needed, then one section per package.
     */
    private void showLotteryResult(LotteryResult result) {
        AwardCard[] awardCards = result.getAwardCards();
        boolean onlyShowAwardCards = false;
        // An empty award array skips the prize section and leaves awardAdapter unchanged.
        if (awardCards.length != 0) {
            List<Map<String, Object>> items 
                    = new ArrayList<Map<String, Object>>();
            // One empty map per card gives the grid its full number of cells before any image is
            // fetched.
            for (int i = 0; i < awardCards.length; ++i) {
                Map<String, Object> dataAward = new HashMap<String, Object>();
                items.add(dataAward);
            }
            
            awardAdapter = new PostcardGridAdapter(this, this);
            awardAdapter.items = items;
            // The prize section uses this fixed title instead of a package name.
            String packageName = "奖品";
            LinearLayout postcardDisplayLayout 
                    = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.lotterycard_view_display, null);
            TextView postcardNameTextView = (TextView) postcardDisplayLayout.findViewById(
                    R.id.postcard_name);
            postcardNameTextView.setText(packageName);
            PostcardDisplayGridView postcardDisplayGridView 
                    = (PostcardDisplayGridView) postcardDisplayLayout
                        .findViewById(R.id.postcard_gridview);
            postcardDisplayGridView.setAdapter(awardAdapter);
            
            loadAwardCards(0, awardCards, postcardDisplayGridView, awardAdapter);
            
            LinearLayout showPostCardContainer = (LinearLayout) findViewById(
                    R.id.lotterycard_container);
            showPostCardContainer.addView(postcardDisplayLayout);
            
            // Having prizes suppresses the no-postcard notice below.
            onlyShowAwardCards = true;
        }
        
        PostCardPackage[] postCardPackages = result.getPostCardPackages();

        if (!onlyShowAwardCards) {
            boolean gotPostcard = false;
            // Stops at the first postcard with a nonzero count in any package; each loop needs its
            // own break to end early.
            for (PostCardPackage postCardPackage : postCardPackages) {
                for (PostCard postCard : postCardPackage.getCards()) {
                    if (postCard.getCount() != 0) {
                        gotPostcard = true;
                        break;
                    }
                }
                if (gotPostcard) {
                    break;
                }
            }
            
            // The notice goes in before the package sections, which are still built below even
            // when every count is zero.
            if (!gotPostcard) {
                LinearLayout notGotPostcardLayout 
                        = (LinearLayout) LayoutInflater.from(this).inflate(
                                R.layout.lotterycard_text_not_got_postcard, null);
                LinearLayout showPostCardContainer = (LinearLayout) findViewById(
                        R.id.lotterycard_container);
                showPostCardContainer.addView(notGotPostcardLayout);
            }
        }
        
        for (int i = 0; i < postCardPackages.length; ++i) {
            PostCardPackage postCardPackage = postCardPackages[i];
            LinearLayout postcardDisplayLayout 
                    = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.lotterycard_view_display, null);
            TextView postcardNameTextView = (TextView) postcardDisplayLayout.findViewById(
                    R.id.postcard_name);
            postcardNameTextView.setText(postCardPackage.getName());
            PostcardDisplayGridView postcardDisplayGridView 
                    = (PostcardDisplayGridView) postcardDisplayLayout
                        .findViewById(R.id.postcard_gridview);
              
            // Each package gets its own adapter that is not kept in a field, so onResume never
            // updates postcard grids.
            PostcardGridAdapter postCardAdapter = new PostcardGridAdapter(this, this);
            List<Map<String, Object>> items 
                    = new ArrayList<Map<String, Object>>();
            for (int j = 0; j < postCardPackage.getCards().size(); ++j) {
                Map<String, Object> dataPostcard = new HashMap<String, Object>();
                items.add(dataPostcard);
            }
            postCardAdapter.items = items;

            postcardDisplayGridView.setAdapter(postCardAdapter);
            
            // Each package starts its own loading chain here, while cells within one package still
            // load in order.
            loadPostCards(0, postCardPackage.getCards(), postcardDisplayGridView, 
                    postCardAdapter);
            
            LinearLayout showPostCardContainer = (LinearLayout) findViewById(
                    R.id.lotterycard_container);
            showPostCardContainer.addView(postcardDisplayLayout);
        }
    }
    
}
