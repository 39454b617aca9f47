// Stand-in for DKPlayer 3.2.0 PlayerFactory: names the decoder a VideoView would use (kept, not used here).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory<P extends AbstractPlayer> {
}
