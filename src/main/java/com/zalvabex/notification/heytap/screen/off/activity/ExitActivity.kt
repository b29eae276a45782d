/*
 * Inflates a view-bound layout as its whole content and waits for the confirm button, which
 * finishes this activity and removes its task from the recent-apps list.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvabex.notification.heytap.screen.off.databinding.ActivityExitBinding

class ExitActivity : AppCompatActivity() {
    lateinit var binding: ActivityExitBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.confirmExit.setOnClickListener { finishAndRemoveTask() }
    }
}
