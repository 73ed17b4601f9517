/*
 * Holds one audio track's asset name, titles, image id, category tag and duration.
 */
package uz.yoqub.ruuzaudio2.models

class AudioItem(
    var assetName: String,
    var title: String,
    var titleRu: String,
    var imgId: Int,
    var duration: String = "",
    var catTag: String,
    var titleLotin: String
)
