/*
 * Covers the group-buy flow for a signed-in user. The home page loads activity 61, asks for a
 * paper type and opens the shipping address form, and once an address is sent it offers logistics
 * instead. The tests also cover the result page, the file list of a claimed paper type, and the QR
 * code drawn on the share poster. Home pages are built through an activity controller and
 * destroyed at the end, because the home runs a countdown until it is destroyed.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjpintuan.address.ShippingAddressActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.address.ShippingAddressResultActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.paper.PaperListActivity;
import com.vallenix.android.uni.feature.address.data.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void formedGroupChoosesThePaperTypeAndSendsItsShippingAddress() throws Exception {
        Intent intent = route("/group/buy/home");
        assertEquals(GroupBuyHomeActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the home can be destroyed at the end and its countdown
        // stopped.
        org.robolectric.android.controller.ActivityController<GroupBuyHomeActivity> controller =
                Robolectric.buildActivity(GroupBuyHomeActivity.class, intent).setup();
        GroupBuyHomeActivity home = controller.get();
        // Waits until the home data for activity 61 has loaded before the step labels are read.
        waitFor(() -> home.data.getActivityId() == 61);
        assertEquals("邀≥2名新用户\n参团", home.stepRegister.getText().toString());
        assertEquals("去填地址", home.next.getText().toString());

        // No paper type chosen yet: the choice comes first, then the address form.
        home.next.performClick();
        // With no paper type chosen, the next button shows a choice dialog instead of opening the
        // address form.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second choice, which maps to course id 12 and then starts the address
        // screen.
        Shadows.shadowOf(choice).clickOnItem(1);
        assertEquals(12, home.selectedCourseId);
        Intent addressIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShippingAddressActivity.class.getName(), addressIntent.getComponent().getClassName());

        // Built from the intent the home started, so the form shows the paper type chosen above.
        ShippingAddressActivity shipping = Robolectric.buildActivity(ShippingAddressActivity.class, addressIntent).setup().get();
        assertEquals("小学数学真题", shipping.testPagerType.getText().toString());
        // Stands in for the address picker's result; id 7 is the value the form must keep.
        Address address = new Address();
        address.setId(7);
        address.setName("林老师");
        address.setProvince("北京");
        address.setCity("北京");
        address.setCounty("海淀区");
        address.setAddress("示例路 1 号");
        Intent picked = new Intent().putExtra("address", address);
        // Request code 100 with RESULT_OK makes the form take the address from the "address"
        // extra.
        shipping.onActivityResult(100, Activity.RESULT_OK, picked);
        assertEquals(7, shipping.selectedAddressId);
        shipping.submit.performClick();
        // Submitting opens a confirmation dialog, and its submit button sends the address.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(shipping::isFinishing);
        assertTrue(shipping.isFinishing());
        // The form hands RESULT_OK back to whoever started it.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(shipping).getResultCode());

        // Reloads the home data so the page reflects the address that was sent.
        home.loadHomeData();
        waitFor(() -> home.data.isHasAddress());
        assertEquals("查看物流", home.next.getText().toString());
        // Once an address is in, the paper type can no longer be changed.
        assertEquals(View.GONE, home.changeQuestionType.getVisibility());
        // Closing the page stops its countdown.
        controller.destroy();
    }

    @Test
    public void resultPageShowsTheActivitysPicturesOnceTheAddressIsIn() throws Exception {
        // The query carries the activity, course and address ids the result page loads.
        Intent intent = route("/group/shipping/address/result?activityId=61&courseId=11&addressId=7");
        assertEquals(ShippingAddressResultActivity.class.getName(), intent.getComponent().getClassName());
        ShippingAddressResultActivity result = Robolectric.buildActivity(ShippingAddressResultActivity.class, intent).setup().get();
        // The header, then one row a picture.
        waitFor(() -> result.adapter.getItemCount() == 2);
        assertEquals(2, result.adapter.getItemCount());

        result.findViewById(R.id.submit).performClick();
        // Submitting returns to the group-buy home and finishes the result page.
        assertEquals(GroupBuyHomeActivity.class.getName(),
                Shadows.shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void claimedPaperTypeOpensItsFileList() throws Exception {
        org.robolectric.android.controller.ActivityController<GroupBuyHomeActivity> controller =
                Robolectric.buildActivity(GroupBuyHomeActivity.class, route("/group/buy/home")).setup();
        GroupBuyHomeActivity home = controller.get();
        waitFor(() -> home.data.getActivityId() == 61);
        // Sets course 12 directly as if it had already been chosen, so openCourse goes straight to
        // its files.
        home.selectedCourseId = 12;
        home.openCourse();
        // A one-slot array lets the lambda store the started intent, because a lambda can't assign
        // a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(PaperListActivity.class.getName(), next[0].getComponent().getClassName());
        PaperListActivity list = Robolectric.buildActivity(PaperListActivity.class, next[0]).setup().get();
        // Measure and layout create the list's child views; without them getChildAt(0) has nothing
        // to return.
        list.paperListView.measure(0, 0);
        list.paperListView.layout(0, 0, 480, 800);
        assertEquals(1, list.paperListView.getAdapter().getItemCount());
        android.widget.TextView row = (android.widget.TextView) list.paperListView.getChildAt(0);
        assertEquals("2024 小学数学真题.pdf", row.getText().toString());
        // the home's one-second countdown runs until it is destroyed
        controller.destroy();
    }

    /**
     * An empty subclass that gives the share test a concrete activity to build.
     */
    public static class Host extends FbActivity {
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSharedPostersQrCodeIsTheShareLink() throws Exception {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        GroupBuyUtil.shareGroupBuy(activity, activity.getDialogManager(), "拼团领真题", "https://group.example/invite?group=1",
                null, "", new ArrayList<>(), null, 2);
        // The poster is written to the cache directory asynchronously, under a name starting with
        // "share_".
        waitFor(() -> activity.getCacheDir().list((dir, name) -> name.startsWith("share_")).length > 0);
        File file = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("share_"))[0];
        BufferedImage poster = ImageIO.read(file);
        // Copies the image row by row into one ARGB array, with a scan size of the image width.
        int[] pixels = poster.getRGB(0, 0, poster.getWidth(), poster.getHeight(), null, 0, poster.getWidth());
        // ZXing decodes the QR code from the poster's luminance, and its text must equal the share
        // link.
        String qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        assertEquals("https://group.example/invite?group=1", qr);
    }
}
