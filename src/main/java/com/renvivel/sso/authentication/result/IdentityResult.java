/*
 * Wraps an authenticated session and makes it parcelable by writing only its local creation date
 * and encoded ID token string, then building a new session from those two values when read back
 * through CREATOR.
 */
package com.renvivel.sso.authentication.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvivel.common.jwt.JSonWebToken;
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession;
import com.renvivel.passport.lib.domains.session.data.IdToken;

/** Authentication model result. */
public class IdentityResult implements Parcelable {

  public final AuthenticatedSession session;

  public IdentityResult(AuthenticatedSession session) {
    this.session = session;
  }

  public boolean checkValidity() {
    return session.checkValidity();
  }

  public long getCreationDate() {
    return session.localCreationDate;
  }

  public String getIdToken() {
    return session.idToken.jSonWebToken.value;
  }

  public String getRefreshToken() {
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel constructor reads the long before the string, so these two writes must stay in
    // this order.
    dest.writeLong(session.localCreationDate);
    dest.writeString(session.idToken.jSonWebToken.value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<IdentityResult> CREATOR = new Parcelable.Creator<IdentityResult>() {
    @Override
    public IdentityResult createFromParcel(Parcel in) {
      return new IdentityResult(in);
    }

    @Override
    public IdentityResult[] newArray(int size) {
      return new IdentityResult[size];
    }
  };

  /**
   * Reads the values in the order writeToParcel wrote them; if IdToken creation fails for the
   * token string, the error side of the fold is rethrown as an IllegalArgumentException.
   */
  public IdentityResult(final Parcel in) {
    session = new AuthenticatedSession(
        in.readLong(),
        IdToken.Companion.create(
            new JSonWebToken(
                in.readString()
            )
        ).fold(e -> {
          throw new IllegalArgumentException(e);
        }, token -> token)
    );
  }
}
