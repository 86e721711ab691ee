/*
 * Base class for SCTE-35 splice command metadata entries in Media3. Subclasses add nothing to the
 * media metadata, carry no wrapped metadata and print their simple class name.
 */
package app.launcher;

import androidx.media3.common.Metadata;

import androidx.media3.common.MediaMetadata;

import androidx.media3.common.Format;

public abstract class SpliceCommand implements Metadata.Entry {
   @Override
   public final void populateMediaMetadata(MediaMetadata.Builder writer) {
   }

   @Override
   public final byte[] getWrappedMetadataBytes() {
      return null;
   }

   @Override
   public final Format getWrappedMetadataFormat() {
      return null;
   }

   @Override
   public String toString() {
      // For example, a subclass named Foo prints as "SCTE-35 splice command: type=Foo".
      return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
   }
}
