/*
 * Turns each community home section request into a fresh LiveData for the screen to observe. Every
 * getter makes a new MutableLiveData, starts one request through the shared CommunityHomeBusiness
 * and returns at once. The value therefore arrives later, and calling a getter again sends another
 * request. into() builds the listener that writes the answer, and onCleared calls the business's
 * onDestroy when the ViewModel goes away.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;

import java.util.List;

/**
 * The sections of the community home. Each call asks the cloud once and answers in a LiveData of
 * its own: the value, or null when the request fails.
 */
public class CommunityHomeViewModel extends AndroidViewModel {
    /**
     * One business object carries every request, and onCleared calls onDestroy on it once.
     */
    private final CommunityHomeBusiness business = new CommunityHomeBusiness();

    public CommunityHomeViewModel(Application application) {
        super(application);
    }

    public LiveData<H5ConfigBean> getH5Config(String projectId) {
        MutableLiveData<H5ConfigBean> data = new MutableLiveData<>();
        business.requestH5Config(projectId, into(data));
        return data;
    }

    public LiveData<List<BannerListResponseBean>> getBannerList(String projectId) {
        MutableLiveData<List<BannerListResponseBean>> data = new MutableLiveData<>();
        business.requestBannerList(projectId, into(data));
        return data;
    }

    /**
     * serviceTypeId and homePage go to the cloud unchanged; requestServiceList describes what they
     * mean.
     */
    public LiveData<List<CommHomeServiceTypeBean>> getServiceList(String projectId, String serviceTypeId, String homePage) {
        MutableLiveData<List<CommHomeServiceTypeBean>> data = new MutableLiveData<>();
        business.requestServiceList(projectId, serviceTypeId, homePage, into(data));
        return data;
    }

    public LiveData<List<AnnounceBean>> getAnnouncementList(String projectId, String roomId) {
        MutableLiveData<List<AnnounceBean>> data = new MutableLiveData<>();
        business.requestAnnouncementList(projectId, roomId, into(data));
        return data;
    }

    public LiveData<RecommendResponseBean> getRecommendList(boolean all, String projectId, int pageSize) {
        MutableLiveData<RecommendResponseBean> data = new MutableLiveData<>();
        business.requestRecommendList(all, projectId, pageSize, into(data));
        return data;
    }

    @Override
    protected void onCleared() {
        business.onDestroy();
    }

    /**
     * R extends T lets one listener fill a wider LiveData; for example, a
     * ResultListener<ArrayList<AnnounceBean>> writes into a MutableLiveData<List<AnnounceBean>>.
     */
    private static <T, R extends T> Business.ResultListener<R> into(final MutableLiveData<T> data) {
        return new Business.ResultListener<R>() {
            @Override
            public void onFailure(BusinessResponse response, R result, String apiName) {
                // A failure writes null rather than leaving the value unset, so observers see the
                // failure and must check for null.
                data.setValue(null);
            }

            @Override
            public void onSuccess(BusinessResponse response, R result, String apiName) {
                data.setValue(result);
            }
        };
    }
}
