/*
 * Runs four blocking jobs as coroutine bodies behind one Function2: copying a file into a given
 * stream, decoding stored user data, building and encrypting a backup archive, and writing a
 * bitmap as PNG. A caller builds an instance with its captured values; invoke then calls create to
 * make a fresh copy bound to the call's first argument and runs invokeSuspend on that copy at once
 * with Unit. None of the bodies calls a suspend function, so each finishes within that single
 * invokeSuspend call. State travels only through the receiver and capturedArg fields, whose types
 * depend on the label.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Bitmap;


import dralalio.launcher.backup.BackupException;
import dralalio.launcher.backup.BackupFileInfo;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.util.exception.DecException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

import kotlinx.serialization.KSerializer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;

/**
 * One suspend lambda class shared by the coroutine bodies its live callers build: label 11 reads the
 * account store's user data (NiagaraDaemon.read), 21 copies a file into a stream, 25 writes an encrypted backup, 26 writes a bitmap as PNG. The label picks the
 * body in create, invoke and invokeSuspend, and the same number must select matching code in all
 * three. The other bodies stand in ItemLoadingLambdaOrphans.
 */
public final class ItemLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because create assigns it after construction for labels 21 and 26, where it
     * becomes the OutputStream passed to invoke; for 11 and 25 it holds the Context or
     * BackupRunner given to the two-value constructor.
     */
    public Object receiver;
    /**
     * Holds the File (21), NiagaraDaemon (11), OutputStream (25) or Bitmap (26) that its body
     * reads; invokeSuspend casts it by label, so a wrong type fails there with ClassCastException.
     */
    public final Object capturedArg;
    public final int label;

    /**
     * Leaves receiver null, so it fits labels 21 and 26, whose create fills receiver from the
     * invoke argument; the 2 passed to super is the arity matching Function2.
     */
    public ItemLoadingLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.capturedArg = obj;
    }

    /**
     * Needed for labels 11 and 25, whose create copies receiver forward instead of taking it from
     * the invoke argument.
     */
    public ItemLoadingLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
        this.capturedArg = obj2;
    }

    /**
     * Builds the instance that actually runs. For 21 and 26, obj (an OutputStream) becomes the new
     * receiver; for 11 and 25, obj (the CoroutineScope) is dropped and this instance's receiver is
     * reused, so those labels must start from the two-value constructor. Any label not listed
     * falls into the Bitmap branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 21: {
                File file = (File) this.capturedArg;
                ItemLoadingLambda itemLoadingLambda4 = new ItemLoadingLambda(file, continuation, 21);
                itemLoadingLambda4.receiver = obj;
                return itemLoadingLambda4;
            }
            case 11:
                return new ItemLoadingLambda((Context) this.receiver, (NiagaraDaemon) this.capturedArg, continuation, 11);
            case 25:
                return new ItemLoadingLambda((BackupRunner) this.receiver, (OutputStream) this.capturedArg, continuation, 25);
            default:
            case 26: {
                Bitmap bitmap = (Bitmap) this.capturedArg;
                ItemLoadingLambda itemLoadingLambda6 = new ItemLoadingLambda(bitmap, continuation, 26);
                itemLoadingLambda6.receiver = obj;
                return itemLoadingLambda6;
            }
        }
    }

    /**
     * Only label 11 returns what invokeSuspend produced, a ResultValue; the other labels discard
     * it and return Unit. Because no body suspends, the value returned is never a suspension
     * marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 21: {
                OutputStream outputStream = (OutputStream) obj;
                ItemLoadingLambda itemLoadingLambda22 = (ItemLoadingLambda) create(outputStream, (Continuation) obj2);
                kotlin.Unit actionKind5 = kotlin.Unit.INSTANCE;
                itemLoadingLambda22.invokeSuspend(actionKind5);
                return actionKind5;
            }
            case 11: {
                ItemLoadingLambda itemLoadingLambda12 = (ItemLoadingLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return itemLoadingLambda12.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 25: {
                CoroutineScope coroutineScope22 = (CoroutineScope) obj;
                ItemLoadingLambda itemLoadingLambda26 = (ItemLoadingLambda) create(coroutineScope22, (Continuation) obj2);
                kotlin.Unit actionKind7 = kotlin.Unit.INSTANCE;
                itemLoadingLambda26.invokeSuspend(actionKind7);
                return actionKind7;
            }
            default:
            case 26: {
                OutputStream outputStream2 = (OutputStream) obj;
                ItemLoadingLambda itemLoadingLambda27 = (ItemLoadingLambda) create(outputStream2, (Continuation) obj2);
                kotlin.Unit actionKind8 = kotlin.Unit.INSTANCE;
                itemLoadingLambda27.invokeSuspend(actionKind8);
                return actionKind8;
            }
        }
    }

    /**
     * Each branch first calls throwOnFailure, which rethrows if obj is a failed Result; invoke
     * always passes Unit, so that check passes on this path.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.Unit actionKind = kotlin.Unit.INSTANCE;
            switch (this.label) {
                case 21: {
                    OutputStream outputStream = (OutputStream) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    // The input stream is owned here and closed on both paths, while the output
                    // stream belongs to the caller and is left open.
                    FileInputStream fileInputStream = new FileInputStream((File) this.capturedArg);
                    try {
                        LaunchDefaults.copyTo$default(fileInputStream, outputStream, 0, 2, null);
                    } catch (Throwable throwable) {
                        // closeFinally closes the input while keeping the copy failure as the
                        // exception that propagates.
                        CloseableUtils.closeFinally(fileInputStream, throwable);
                        throw throwable;
                    }
                    fileInputStream.close();
                    return actionKind;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.receiver;
                    // getKey runs before the file is checked, so the key is fetched even when no
                    // data file exists.
                    File file = new File(context.getFilesDir(), "niagarald_data");
                    UserDataKey userDataKey = UserDataCrypto.getKey(context, ((NiagaraDaemon) this.capturedArg).keyId);
                    UserDataReader.Companion.getClass();
                    Object userData = null;
                    // The labeled block lets each failing check skip the later steps. Outcomes:
                    // missing file leaves userData null, giving ResultValue(null); unreadable file
                    // or SecurityException gives a ResultFailure; a read error becomes an
                    // IOException with its cause; a DecException from decoding becomes a
                    // ResultFailure; otherwise the decoded data is wrapped.
                    readData:
                    {
                        try {
                            if (!file.exists()) {
                                break readData;
                            }
                            if (!file.canRead()) {
                                userData = new ResultFailure(new FileNotFoundException("Cannot read Niagarald user data"));
                                break readData;
                            }
                        } catch (SecurityException e) {
                            userData = new ResultFailure(e);
                            break readData;
                        }
                        String content;
                        try {
                            content = FileUtils.readText(file);
                        } catch (IOException e) {
                            userData = new ResultFailure(new IOException("Failed to read Niagarald user data", e));
                            break readData;
                        }
                        try {
                            userData = UserDataDecoder.decode(content, userDataKey);
                        } catch (DecException e) {
                            userData = new ResultFailure(e);
                        }
                    }
                    return new ResultValue(userData);
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    // Steps run in a fixed order: write backup_info.json, checkpoint and copy the
                    // database, stamp and copy preferences, copy fonts, zip the backup directory
                    // into the cache, then encrypt the zip into capturedArg.
                    BackupKeySpec backupKeySpec = new BackupKeySpec(2, false);
                    BackupRunner backupRunner = (BackupRunner) this.receiver;
                    Database database = backupRunner.database;
                    File backupDir = BackupRunner.getBackupDir(backupRunner);
                    File file = new File(backupDir, "backup_info.json");
                    BackupFileInfo backupFileInfo = new BackupFileInfo(System.currentTimeMillis());
                    String backupInfoJson = backupRunner.json.encodeToString((KSerializer) BackupFileInfo.Companion.serializer(), backupFileInfo);
                    Charset charset = Charsets.UTF_8;
                    // A failure to open this file is not wrapped in BackupException; it reaches
                    // the caller unchanged through sneakyThrow.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        FileOps.writeText(fileOutputStream, backupInfoJson, charset);
                    } catch (Throwable throwable) {
                        CloseableUtils.closeFinally(fileOutputStream, throwable);
                        throw throwable;
                    }
                    fileOutputStream.close();
                    try {
                        // Runs before any database file is copied; a SQLException here aborts the
                        // backup as a BackupException.
                        database.maintenanceDao().checkpoint();
                    } catch (SQLException e6) {
                        throw new BackupException(null, e6, 0, 5);
                    }
                    String databasePath = database.getOpenHelper().getWritableDatabase().getPath();
                    if (databasePath == null) {
                        throw new IllegalStateException("Database path is null");
                    }
                    File file2 = new File(databasePath);
                    BackupRunner.copyFile(file2, new File(backupDir, "launcher.db"), false);
                    BackupRunner.backupDatabaseFiles(backupRunner, file2);
                    // The timestamp is committed synchronously before preferences.xml is copied,
                    // so the copied file already carries the new BACKUP_TIMESTAMP.
                    SharedPreferences.Editor edit = backupRunner.preferences.edit();
                    edit.putLong("dralalio.launcher.key.BACKUP_TIMESTAMP", System.currentTimeMillis());
                    edit.commit();
                    BackupRunner.copyFile(BackupRunner.getPreferencesFile(backupRunner), new File(backupDir, "preferences.xml"), false);
                    File file3 = ((FontManager) backupRunner.fontManager).fontsDir;
                    // Fonts are optional; with no fonts directory the archive simply has no fonts
                    // folder.
                    if (file3.exists()) {
                        FileOps.copyRecursively(file3, new File(backupDir, "fonts"));
                    }
                    File zipFile = new File(backupRunner.context.getCacheDir(), "backup.zip");
                    // deleteOnExit is the only cleanup if zipping fails, since the delete in the
                    // later finally is reached only after the zip was written.
                    zipFile.deleteOnExit();
                    try {
                        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
                        try {
                            BackupRunner.zipDirectory(backupDir, zipOutputStream, null);
                        } catch (Throwable throwable) {
                            CloseableUtils.closeFinally(zipOutputStream, throwable);
                            throw throwable;
                        }
                        zipOutputStream.close();
                    } catch (ZipException e3) {
                        throw new BackupException(null, e3, 0, 5);
                    } catch (IOException e4) {
                        throw new BackupException(null, e4, 0, 5);
                    } catch (SecurityException e5) {
                        throw new BackupException(null, e5, 0, 5);
                    }
                    OutputStream outputStream2 = (OutputStream) this.capturedArg;
                    try {
                        FileInputStream fileInputStream2 = new FileInputStream(zipFile);
                        try {
                            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            // Mode 1 is Cipher.ENCRYPT_MODE; with no IV supplied, the cipher
                            // generates a random one, read back through getIV for the header.
                            instance.init(1, BackupRunner.createKey(backupKeySpec));
                            // Header: magic bytes, IV length, IV; the encrypted zip follows
                            outputStream2.write("nlb".getBytes(charset));
                            byte[] iv = instance.getIV();
                            // write(int) emits one byte, so the IV length must fit in 0 to 255;
                            // AES IVs are 16 bytes, giving a header of 3 + 1 + 16 = 20 bytes
                            // before the ciphertext.
                            outputStream2.write(iv.length);
                            outputStream2.write(iv);
                            // With PKCS5 padding a zip of N bytes becomes floor(N/16)*16 + 16
                            // bytes of ciphertext, so 1000 bytes yield 1008.
                            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream2, instance);
                            try {
                                LaunchDefaults.copyTo$default(fileInputStream2, cipherOutputStream, 0, 2, null);
                            } catch (Throwable th) {
                                CloseableUtils.closeFinally(cipherOutputStream, th);
                                throw th;
                            }
                            // Closing the CipherOutputStream writes the final padded block and
                            // also closes outputStream2, so the caller's stream is closed after a
                            // successful backup.
                            cipherOutputStream.close();
                        } catch (Throwable th2) {
                            CloseableUtils.closeFinally(fileInputStream2, th2);
                            throw th2;
                        }
                        fileInputStream2.close();
                        return actionKind;
                    } catch (GeneralSecurityException e) {
                        throw new BackupException(null, e, 0, 5);
                    } catch (IOException e2) {
                        throw new BackupException(null, e2, 0, 5);
                    } finally {
                        // Runs after success or failure of encryption, so the unencrypted zip is
                        // removed from the cache either way.
                        zipFile.delete();
                    }
                }
                default:
                // Reached for label 26 and for any label not listed above.
                case 26: {
                    OutputStream outputStream3 = (OutputStream) this.receiver;
                    // PNG is lossless, so the quality value 100 has no effect; the boolean
                    // returned by compress is not checked and the stream is left open.
                    ResultKt.throwOnFailure(obj);
                    ((Bitmap) this.capturedArg).compress(Bitmap.CompressFormat.PNG, 100, outputStream3);
                    return actionKind;
                }
            }
        } catch (Throwable throwable) {
            // Catches everything, including BackupException and IllegalStateException, and
            // rethrows it as is, so callers see the original exception types.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
