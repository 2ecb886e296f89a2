// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.FileDataSource.
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {
}
