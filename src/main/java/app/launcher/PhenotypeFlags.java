/*
 * Declares one boolean flag for experiment reporting, defaulting to true, tied to the measurement
 * content URI.
 */
package app.launcher;

public final class PhenotypeFlags implements FlagSource {
    public static final FlagProperty experimentReportingFlag;

    static {
        experimentReportingFlag = new JsonWriter(PhenotypeUris.getMeasurementUri(), true, true).booleanPair("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
