/*
 * Builds an OpenSubtitles REST search URL from optional criteria set through chained setters, each
 * of which returns the same builder. build() appends only the criteria that were set, always in a
 * fixed order regardless of call order, and calling a setter twice keeps the last value.
 */
package com.quararia.opensubtitlesandroid

import java.net.URLEncoder

class OpenSubtitlesUrlBuilder(
    private val basePath: String = "https://rest.opensubtitles.org/search"
) {
    private var episode: Int? = null
    private var imdbId: String? = null
    private var movieByteSize: Long? = null
    private var movieHash: String? = null
    private var query: String? = null
    private var season: Int? = null
    private var subLanguageId: String? = null
    private var tag: String? = null

    /**
     * Segments are appended in alphabetical key order; for example, season(2) then imdbId(1234)
     * gives basePath + "/imdbid-0001234/season-2". With nothing set, it returns basePath
     * unchanged.
     */
    fun build(): String {
        var url = basePath
        if (episode != null) url += "/episode-$episode"
        if (imdbId != null) url += "/imdbid-$imdbId"
        if (movieByteSize != null) url += "/moviebytesize-$movieByteSize"
        if (movieHash != null) url += "/moviehash-$movieHash"
        if (query != null) url += "/query-$query"
        if (season != null) url += "/season-$season"
        if (subLanguageId != null) url += "/sublanguageid-$subLanguageId"
        if (tag != null) url += "/tag-$tag"

        return url
    }

    fun episode(episode: Int): OpenSubtitlesUrlBuilder {
        this.episode = episode
        return this
    }

    fun imdbId(imdbId: Long): OpenSubtitlesUrlBuilder {
        // Zero-pads to at least seven digits, so 1234 becomes "0001234"; longer ids are kept
        // whole.
        this.imdbId = "%07d".format(imdbId)
        return this
    }

    fun movieByteSize(movieByteSize: Long): OpenSubtitlesUrlBuilder {
        this.movieByteSize = movieByteSize
        return this
    }

    fun movieHash(movieHash: String): OpenSubtitlesUrlBuilder {
        this.movieHash = movieHash
        return this
    }

    fun query(query: String): OpenSubtitlesUrlBuilder {
        // Only the query is URL-encoded here; the other string criteria are inserted as given.
        this.query = URLEncoder.encode(query, "utf-8")
        return this
    }

    fun season(season: Int): OpenSubtitlesUrlBuilder {
        this.season = season
        return this
    }

    fun subLanguageId(subLanguageId: String): OpenSubtitlesUrlBuilder {
        this.subLanguageId = subLanguageId
        return this
    }

    fun tag(tag: String): OpenSubtitlesUrlBuilder {
        this.tag = tag
        return this
    }
}
