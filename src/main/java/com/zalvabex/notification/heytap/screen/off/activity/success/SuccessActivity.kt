package com.zalvabex.notification.heytap.screen.off.activity.success

import android.content.Intent
import android.os.Bundle
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity
import com.zalvabex.notification.heytap.screen.off.activity.MainActivity
import com.zalvabex.notification.heytap.screen.off.databinding.SuccessActivityBinding
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.nlbn.ads.util.Admob

class SuccessActivity : FullScreenActivity() {
    private lateinit var binding: SuccessActivityBinding


    private fun setEventView() {
        // The last argument is true only when full ads are on and the remote
        // is_load_native_successfully flag is set.
        CommonAds.pushNativeAll(
            this@SuccessActivity,
            binding.flSuccessAds,
            Admob.getInstance().isLoadFullAds() && CommonAds.is_load_native_successfully
        )
        binding.tvSuccessOK.setOnClickListener {
            // Leaving runs in the callback given to loadInter rather than right after the tap.
            CommonAds.loadInter(
                this@SuccessActivity,
                getString(R.string.inter_successfully),
                Admob.getInstance().isLoadFullAds()
            ) { onBackPressed() }
        }
        binding.ivSuccessHome.setOnClickListener { onBackPressed() }
    }

    /**
     * Back, OK and the home icon all end here: MainActivity is started with CLEAR_TOP, CLEAR_TASK
     * and NEW_TASK, then this screen finishes.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(this@SuccessActivity, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuccessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setEventView()

    }

}
