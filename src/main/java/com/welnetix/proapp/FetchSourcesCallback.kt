/*
 * Loads the list of playlist sources from the server. The body is decrypted, activity.sourceList
 * is rebuilt from the "data" array, and the index of the default entry is passed to
 * activity.setupSourceSpinner. A missing body, a false "status", or any exception goes to
 * activity.handleError with the response. A network failure hides the progress bar and shows a
 * toast.
 */
package com.welnetix.proapp

import android.view.View
import android.widget.Toast
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchSourcesCallback(
    private val nativeKey: String, 
    private val activity: MainActivity
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val rawData = response.body()
        if (response.isSuccessful && !rawData.isNullOrEmpty()) {
            try {
                val jsonString = SecurityUtil.decryptAES(rawData, nativeKey)
                val jsonObj = JSONObject(jsonString)
                if (jsonObj.optBoolean("status")) {
                    val dataArray = jsonObj.getJSONArray("data")
                    // The list is cleared only after "status" is true and "data" has been read. If
                    // an item lacks "id" or "name" partway through the loop, the list is left
                    // partly filled and handleError is called.
                    activity.sourceList.clear()
                    var defaultSourceIndex = 0
                    for (i in 0 until dataArray.length()) {
                        val item = dataArray.getJSONObject(i)
                        val id = item.getString("id")
                        val name = item.getString("name")
                        val isDefault = item.optBoolean("is_default", false)
                        activity.sourceList.add(MainActivity.SourceItem(id, name, isDefault))
                        if (isDefault) {
                            // The last flagged entry wins. If items 1 and 3 both have is_default,
                            // the spinner starts at index 3; if none do, it starts at 0.
                            defaultSourceIndex = i
                        }
                    }
                    if (activity.sourceList.isNotEmpty()) {
                        activity.setupSourceSpinner(defaultSourceIndex)
                    } else {
                        // An empty "data" array leaves the spinner untouched and only shows a
                        // toast.
                        Toast.makeText(activity, "Playlist Kosong", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.handleError(response)
                }
            } catch (e: Exception) {
                activity.handleError(response)
            }
        } else {
            activity.handleError(response)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        activity.progressBar.visibility = View.GONE
        Toast.makeText(activity, "Gagal terhubung", Toast.LENGTH_SHORT).show()
    }
}
