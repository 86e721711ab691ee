package app.launcher

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/** Where the onboarding video's data is read from: the network, or local files and assets. */
class OnboardingVideoSource(context: Context) {
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
}
