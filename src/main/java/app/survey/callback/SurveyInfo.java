/*
 * Immutable holder of seven nullable survey fields, with value-based equality, a matching hash and
 * a readable dump. equals and hashCode read the same seven fields, so equal instances always hash
 * alike and the class can serve as a map key or set element. Every field is final and set only in
 * the constructor, so an instance never changes after it is built. toString leaves null fields out
 * rather than printing null, so two instances differing only in which fields are null print
 * different line counts.
 */
package app.survey.callback;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyInfo {
    public final Integer cpa;
    public final Integer incidenceRate;
    public final Integer lengthOfInterview;
    public final String surveyClass;
    public final String rewardName;
    public final Integer rewardValue;
    public final Integer remainingCompletes;

    public SurveyInfo(
            Integer cpa,
            Integer incidenceRate,
            Integer lengthOfInterview,
            String surveyClass,
            String rewardName,
            Integer rewardValue,
            Integer remainingCompletes) {
        this.cpa = cpa;
        this.incidenceRate = incidenceRate;
        this.lengthOfInterview = lengthOfInterview;
        this.surveyClass = surveyClass;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.remainingCompletes = remainingCompletes;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise o must be a SurveyInfo and all seven fields
        // must match, where Intrinsics.areEqual treats two nulls as equal and a null versus a
        // value as unequal. Any other type, including null, falls through to false.
        if (this != o) {
            if (o instanceof SurveyInfo) {
                SurveyInfo other = (SurveyInfo) o;
                if (Intrinsics.areEqual(this.cpa, other.cpa)
                        && Intrinsics.areEqual(this.incidenceRate, other.incidenceRate)
                        && Intrinsics.areEqual(this.lengthOfInterview, other.lengthOfInterview)
                        && Intrinsics.areEqual(this.surveyClass, other.surveyClass)
                        && Intrinsics.areEqual(this.rewardName, other.rewardName)
                        && Intrinsics.areEqual(this.rewardValue, other.rewardValue)
                        && Intrinsics.areEqual(this.remainingCompletes, other.remainingCompletes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme: each field's hash, with 0 for null, is added and
        // the sum is multiplied by 31, except the last field, which is added without a multiply.
        // Int overflow wraps silently, which does no harm to hashing. Example: cpa=1 with every
        // other field null gives 1 multiplied by 31 six times, which is 887503681.
        int fieldHash = this.cpa != null ? this.cpa.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.incidenceRate != null ? this.incidenceRate.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.lengthOfInterview != null ? this.lengthOfInterview.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.surveyClass != null ? this.surveyClass.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.rewardName != null ? this.rewardName.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.rewardValue != null ? this.rewardValue.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.remainingCompletes != null ? this.remainingCompletes.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Output is the header line, then one tab-indented "label: value" line per non-null field,
        // then a closing "]" with no trailing newline. Example: only rewardValue=5 gives the
        // header, a line reading tab plus "rewardValue: 5", and "]".
        StringBuilder header = new StringBuilder("SurveyInfo : [\n");
        String line;
        String cpaLine;
        if (this.cpa != null) {
            // Three labels differ from the field names: cpa prints as surveyCPA, incidenceRate as
            // surveyIR and lengthOfInterview as surveyLOI.
            line = "\tsurveyCPA: " + this.cpa + "\n";
            cpaLine = line;
        } else {
            cpaLine = "";
        }

        StringBuilder builder = header.append(cpaLine);
        String incidenceRateLine;
        if (this.incidenceRate != null) {
            line = "\tsurveyIR: " + this.incidenceRate + "\n";
            incidenceRateLine = line;
        } else {
            incidenceRateLine = "";
        }

        builder = builder.append(incidenceRateLine);
        String lengthOfInterviewLine;
        if (this.lengthOfInterview != null) {
            line = "\tsurveyLOI: " + this.lengthOfInterview + "\n";
            lengthOfInterviewLine = line;
        } else {
            lengthOfInterviewLine = "";
        }

        builder = builder.append(lengthOfInterviewLine);
        String surveyClassLine;
        if (this.surveyClass != null) {
            surveyClassLine = new StringBuilder("\tsurveyClass: ").append(this.surveyClass).append('\n').toString();
        } else {
            surveyClassLine = "";
        }

        builder = builder.append(surveyClassLine);
        String rewardNameLine;
        if (this.rewardName != null) {
            rewardNameLine = new StringBuilder("\trewardName: ").append(this.rewardName).append('\n').toString();
        } else {
            rewardNameLine = "";
        }

        builder = builder.append(rewardNameLine);
        String rewardValueLine;
        if (this.rewardValue != null) {
            line = "\trewardValue: " + this.rewardValue + "\n";
            rewardValueLine = line;
        } else {
            rewardValueLine = "";
        }

        builder = builder.append(rewardValueLine);
        String remainingCompletesLine;
        if (this.remainingCompletes != null) {
            line = "\tremainingCompletes: " + this.remainingCompletes + "\n";
            remainingCompletesLine = line;
        } else {
            remainingCompletesLine = "";
        }

        return builder.append(remainingCompletesLine).append("]").toString();
    }
}
