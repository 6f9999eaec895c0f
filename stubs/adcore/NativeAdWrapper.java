package adcore;

import android.os.RemoteException;

import java.util.List;

import nativead.NativeAdSource;

import remote.IObjectWrapper;

/**
 * Stand-in for the Google Mobile Ads SDK's internal native ad (obfuscated): the remote ad whose
 * assets are read one call at a time, its images, logo and video controller.
 */
public class NativeAdWrapper implements NativeAdSource {

    /** The remote native ad; each getter is a remote call. */
    public interface RemoteNativeAd {
        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;

        double getStarRating() throws RemoteException;

        String getStore() throws RemoteException;

        String getPrice() throws RemoteException;

        IObjectWrapper getIcon() throws RemoteException;

        Object getVideoController() throws RemoteException;
    }

    /** Holds the video controller of the ad, once the ad has one. */
    public static class VideoControllerHolder {
        public Object controller;

        public void setVideoController(Object controller) {
            this.controller = controller;
        }
    }

    public final RemoteNativeAd nativeAd;
    public final List<Object> images;
    public final Object logo;
    public final VideoControllerHolder videoController = new VideoControllerHolder();

    public NativeAdWrapper(RemoteNativeAd nativeAd, List<Object> images, Object logo) {
        this.nativeAd = nativeAd;
        this.images = images;
        this.logo = logo;
    }
}
